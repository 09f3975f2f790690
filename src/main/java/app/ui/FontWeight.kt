/*
 * Aliases Compose's FontWeight and adds a lowercase bold shortcut.
 */
package app.ui

typealias FontWeight = androidx.compose.ui.text.font.FontWeight

val androidx.compose.ui.text.font.FontWeight.Companion.bold: FontWeight get() = FontWeight.Bold
