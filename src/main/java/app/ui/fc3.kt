package app.ui

import androidx.compose.ui.text.style.TextAlign

// TextAlign by its value: Left 1, Right 2, Center 3, Justify 4, Start 5, End 6.
fun fc3(value: Int): TextAlign = TextAlign.values()[value - 1]
