/*
 * Lets this package refer to Compose's geometry Rect simply as Rect.
 */
package app.ui

typealias Rect = androidx.compose.ui.geometry.Rect
