/*
 * Data class pairing an album name with its id; equality and hashing use both.
 */
package app.ui

data class Album(
    val name: String,
    val id: String
)
