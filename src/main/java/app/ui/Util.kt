package app.ui

import androidx.compose.ui.graphics.Color

object Util {
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()
}
