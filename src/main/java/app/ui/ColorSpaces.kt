/*
 * Short aliases for Compose's ColorSpace type and its ColorSpaces catalogue.
 */
package app.ui

typealias ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpace

typealias ColorSpaces = androidx.compose.ui.graphics.colorspace.ColorSpaces
