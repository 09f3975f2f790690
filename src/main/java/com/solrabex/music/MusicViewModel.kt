package com.solrabex.music

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.EndpointParams
import app.ui.SessionProvider
import app.ui.YouTubeRepository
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

    // The queries searched, newest first
    private val _recentSearches = MutableStateFlow<List<String>>(emptyList())
    val recentSearches: StateFlow<List<String>> = _recentSearches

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

    /** The first page of songs for query; a new search drops the old results and their paging. */
    fun search(query: String) {
        searchJob?.cancel()
        continuation = null
        _recentSearches.value = (listOf(query.trim()) + _recentSearches.value).distinct().take(10)
        searchJob = viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            YouTubeRepository.searchSongs(query, EndpointParams.FIRST_PARAMS)
                .onSuccess { page ->
                    _results.value = page.items.filterIsInstance<SongResult>()
                    continuation = page.continuation
                }
                .onFailure {
                    _results.value = emptyList()
                    _error.value = "Search failed: ${it.message}"
                }
            _isLoading.value = false
        }
    }

    /** The next page of the last search, added after the songs shown; nothing once the last page is in. */
    suspend fun loadMoreResults() {
        val token = continuation ?: return
        if (_isLoading.value) return
        _isLoading.value = true
        YouTubeRepository.searchPlaylists(token)
            .onSuccess { page ->
                // A search started meanwhile has its own paging.
                if (continuation == token) {
                    _results.value = (_results.value + page.items.filterIsInstance<SongResult>()).distinctBy { it.videoId }
                    continuation = page.continuation
                }
            }
            .onFailure { _error.value = "Loading more failed: ${it.message}" }
        _isLoading.value = false
    }

    /** Marks song as the current one and plays the audio stream that its player response gives. */
    fun playSong(song: SongResult) {
        _currentSong.value = song
        _error.value = null
        playJob?.cancel()
        playJob = viewModelScope.launch {
            YouTubeRepository.fetchPlayerResponse(song.videoId, null, SessionProvider.defaultSession, null, null)
                .onSuccess { response ->
                    val url = response.streamingData?.adaptiveFormats
                        ?.filter { it.mimeType.startsWith("audio/") && it.url != null }
                        ?.maxByOrNull { it.bitrate ?: 0 }?.url
                    if (response.playabilityStatus?.status == "OK" && url != null) {
                        play(url)
                    } else {
                        _error.value = response.playabilityStatus?.reason ?: "This song can't be played"
                    }
                }
                .onFailure { _error.value = "Playback failed: ${it.message}" }
        }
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
        if (p.playbackState == Player.STATE_ENDED) p.seekTo(0)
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
