/*
 * Lets this package refer to Compose's LayoutCoordinates by a short name.
 */
package app.ui

typealias LayoutCoordinates = androidx.compose.ui.layout.LayoutCoordinates
