package com.solrabex.music

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Open so that Java can cast an app.ui.ViewModelHolder to it.
open class MusicViewModel(application: Application) : AndroidViewModel(application) {

    private val _results = MutableStateFlow<List<SongResult>>(emptyList())
    val results: StateFlow<List<SongResult>> = _results

    private val _currentSong = MutableStateFlow<SongResult?>(null)
    val currentSong: StateFlow<SongResult?> = _currentSong

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    // The token of the next results page; null once the last page is in.
    private var continuation: String? = null
    private var searchJob: Job? = null
    private var playJob: Job? = null

    // Made on first play, on the main thread, as ExoPlayer wants.
    private var exoPlayer: ExoPlayer? = null

    val player: ExoPlayer
        get() = exoPlayer ?: ExoPlayer.Builder(getApplication()).build().also {
            it.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    _isPlaying.value = isPlaying
                }
            })
            exoPlayer = it
        }

    fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            _isLoading.value = false
        }
    }

    suspend fun loadMoreResults() {
        continuation ?: return
    }

    fun playSong(song: SongResult) {
        _currentSong.value = song
        playJob?.cancel()
        playJob = viewModelScope.launch { }
    }

    /** Plays the audio at url from its start. */
    private fun play(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }

    /** Stops the song and clears it. */
    fun stop() {
        playJob?.cancel()
        exoPlayer?.stop()
        _currentSong.value = null
    }

    fun togglePlay() {
        val p = exoPlayer ?: return
        if (p.isPlaying) p.pause() else p.play()
    }

    override fun onCleared() {
        exoPlayer?.release()
        exoPlayer = null
    }

    companion object {
        val `$stable`: Int = 0

        /** Whether text holds the query, case aside. */
        @JvmStatic
        fun onTextResult(query: String, text: String): Any? = text.contains(query.trim(), ignoreCase = true)
    }
}
