/*
 * Lets this package name Compose's Modifier without importing it.
 */
package app.ui

typealias Modifier = androidx.compose.ui.Modifier
