/*
 * Aliases Compose Brush; gradient builds a horizontal gradient from colours.
 */
package app.ui

typealias Brush = androidx.compose.ui.graphics.Brush

fun androidx.compose.ui.graphics.Brush.Companion.gradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
