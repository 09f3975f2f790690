package app.ui

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object u92 {
    @JvmField val h: Shape = RectangleShape
}
