package app.ui

import androidx.compose.ui.text.font.FontWeight

typealias gt0 = FontWeight

/** `gt0.j`: FontWeight.Bold. */
val FontWeight.Companion.j: FontWeight get() = FontWeight.Bold
