package app.ui

import androidx.compose.ui.text.font.FontWeight

/** `FontWeight.j` as R8 left it: FontWeight.Bold. */
val FontWeight.Companion.j: FontWeight get() = FontWeight.Bold
