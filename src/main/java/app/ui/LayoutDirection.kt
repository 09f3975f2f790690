/*
 * Lets this package refer to Compose's LayoutDirection by a short name.
 */
package app.ui

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
