/*
 * Pairs a name with any value, which may be null.
 */
package app.ui

data class ValueElement(
    val name: String,
    val value: Any?,
)
