/*
 * A single-callback interface that is invoked when an icon is clicked.
 */
package app.ui

interface IconActionHandler {
    fun onIconClick()
}
