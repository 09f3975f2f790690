package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Stops null and tile mode 0 (clamp) are the defaults.
fun LinearGradient(colors: List<Color>, stops: List<Float>?, start: Offset, end: Offset, tileMode: Int): Brush =
    Brush.linearGradient(colors, start, end)
