/*
 * Lets this package refer to Compose's geometry Offset by its simple name.
 */
package app.ui

typealias Offset = androidx.compose.ui.geometry.Offset
