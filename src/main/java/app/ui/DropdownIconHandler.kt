/*
 * Declares one method, toggleDropdown, with no default body to inherit.
 */
package app.ui

interface DropdownIconHandler {
    fun toggleDropdown()
}
