package app.ui

import androidx.compose.ui.graphics.Color

object mb1 {
    @JvmStatic fun e(argb: Long): Long = Color(argb).value.toLong()
}
