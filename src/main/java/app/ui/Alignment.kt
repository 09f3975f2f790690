/*
 * Lets app.ui code name Compose's Alignment without importing it.
 */
package app.ui

typealias Alignment = androidx.compose.ui.Alignment
