package app.ui

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState

// Audio message played to the end: the row shows play again.
class PlaybackCompletionListener(val isPlaying: MutableState<Any?>) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        isPlaying.value = false
    }
}
