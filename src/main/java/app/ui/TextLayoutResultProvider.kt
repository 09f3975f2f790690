package app.ui

import androidx.compose.ui.text.TextLayoutResult

/** Gives a text field's latest text layout, or null before the first one. */
typealias TextLayoutResultProvider = () -> TextLayoutResult?
