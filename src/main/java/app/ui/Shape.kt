package app.ui

import androidx.compose.ui.graphics.RectangleShape

object Shape {
    @JvmField val rectangle: androidx.compose.ui.graphics.Shape = RectangleShape
    @JvmField val defaultShape: androidx.compose.ui.graphics.Shape = RectangleShape
}
