package app.ui

import androidx.compose.ui.graphics.Color

object VoiceChatComposables {
    @JvmField val DangerColor: Long = Color(0xFFFF6B6B).value.toLong()
}
