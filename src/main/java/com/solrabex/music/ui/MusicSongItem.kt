package com.solrabex.music.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.solrabex.music.MusicViewModel
import com.solrabex.music.SongResult

/**
 * One song row of the results list; the row whose video id matches the
 * current song is marked as playing, and a click plays that song.
 */
@Composable
internal fun LazyItemScope.MusicSongItem(
    items: List<SongResult>,
    index: Int,
    viewModel: MusicViewModel,
    currentSongDelegate: State<SongResult?>,
) {
    val result = items[index]
    // Matches by video id only, so other differing fields still mark the row playing.
    val isPlaying = currentSongDelegate.value?.videoId == result.videoId
    // The click lambda is rebuilt only when the view model or this row's song changes.
    val onClick = remember(viewModel, result) { { viewModel.playSong(result) } }
    SongItem(result = result, isPlaying = isPlaying, onClick = onClick)
}
