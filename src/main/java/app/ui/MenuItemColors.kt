/*
 * Makes material3's menu item colors available under this package's own name.
 */
package app.ui

typealias MenuItemColors = androidx.compose.material3.MenuItemColors
