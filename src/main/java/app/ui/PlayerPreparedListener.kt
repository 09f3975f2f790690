package app.ui

import android.media.MediaPlayer

// Audio message: playback starts as soon as the player has prepared the url.
class PlayerPreparedListener(val player: MediaPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.start()
    }
}
