/*
 * Builds the music tab in Jetpack Compose: a search row with a text field and a speech-recognizer
 * button, recent searches, the paged results list and a bottom player sheet for the current song.
 * MusicScreen collects the view model's flows into state and hands shared MutableState holders to
 * the voice and first-song lambdas, so those lambdas and the UI read and write the same values.
 * Many holders are typed MutableState<Any?> and cast where they are read, so each writer must
 * store the type its reader casts to.
 */
package com.solrabex.music.ui

import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ChatComposableLambda
import app.ui.ComposableCalls
import app.ui.MusicScope
import app.ui.PlayFirstSongLambda
import app.ui.ScopeLaunchLambda
import app.ui.SessionHolder
import app.ui.VoiceSearchLambda
import app.ui.searchOnKeyboardAction
import coil.compose.AsyncImage
import com.solrabex.music.MusicViewModel
import com.solrabex.music.SongResult
import com.solrabex.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt

/** The music screen: search field with voice search, the results list, and the player sheet. */
object MusicScreenKt {

    /**
     * Recomposes whenever a collected flow emits; results, loading, error and recent searches are
     * delegated values, while the current song is kept as the State itself so MusicSongItem and
     * the sheet read it lazily.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun MusicScreen(viewModel: MusicViewModel) {
        // Holds a String despite the Any? type: the text field casts the value with as String and
        // the IME action casts the holder to MutableState<String>, so a writer storing another
        // type makes the next composition throw ClassCastException.
        val query = remember { mutableStateOf<Any?>("") }
        val results by viewModel.results.collectAsState()
        val currentSongDelegate = viewModel.currentSong.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val error by viewModel.error.collectAsState()
        val recent by viewModel.recentSearches.collectAsState()
        val listState = rememberLazyListState()
        // The speech result goes through VoiceSearchLambda's mode 1, which searches on the music tab (4).
        val listening = remember { mutableStateOf<Any?>(false) }
        // Here listening only colours the mic icon; the mic button sets both flags to true before
        // the recognizer is launched.
        val pending = remember { mutableStateOf<Any?>(false) }
        val musicTab = remember { mutableStateOf<Any?>(4) }
        val showResults = remember { mutableStateOf<Any?>(false) }
        val spokenText = remember { mutableStateOf<Any?>("") }
        val voiceLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VoiceSearchLambda(viewModel, listening, pending, musicTab, query, showResults, spokenText)::invoke,
        )

        // A voice search on the music tab plays its first result once the results arrive.
        val songs = remember { mutableStateOf<List<*>>(emptyList<SongResult>()) }
        // Written on every composition so the lambda reads the newest list through the holder
        // rather than the list captured when its effect started.
        songs.value = results
        // Keyed on results: each new list cancels the previous run and starts a fresh one; the
        // unchecked cast relies on showResults only ever holding Booleans.
        LaunchedEffect(results) {
            (PlayFirstSongLambda(viewModel, showResults as MutableState<Boolean>, songs, null) as suspend CoroutineScope.() -> Unit)(this)
        }

        // Near the end of each new list, the next page is asked for.
        LaunchedEffect(listState, viewModel, results) {
            snapshotFlow {
                val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                val total = listState.layoutInfo.totalItemsCount
                // Example: 20 items with index 18 visible gives 18 >= 18, true; no items gives
                // false. distinctUntilChanged plus the filter call loadMore once per false-to-true
                // change, and since the effect restarts on each new results list, a list whose end
                // is still on screen calls loadMore again at once.
                total > 0 && last >= total - 2
            }.distinctUntilChanged().filter { it }.collect { loadMore(viewModel) }
        }

        Column(Modifier.fillMaxSize().background(AppColors.bg())) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = query.value as String,
                    onValueChange = { onMusicInput(query, it) },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Search songs") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = searchOnKeyboardAction(viewModel, query as MutableState<String>)),
                )
                // Sets both flags before launching so the icon shows the listening tint while the
                // recognizer is open; the free-form model asks for unrestricted text rather than a
                // command grammar.
                IconButton(onClick = {
                    listening.value = true
                    pending.value = true
                    voiceLauncher.launch(
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    )
                }) {
                    Icon(
                        Icons.Filled.Mic, contentDescription = "Voice search",
                        tint = if (listening.value == true) AppColors.Accent else AppColors.text(),
                    )
                }
            }
            // An empty field: the earlier searches under it (ChatComposableLambda's last case)
            AnimatedVisibility((query.value as String).isBlank() && recent.isNotEmpty()) {
                ChatComposableLambda(5, recent, null, null, null).invoke(this)
            }
            error?.let { Text(it, color = AppColors.textSecondary(), modifier = Modifier.padding(horizontal = 12.dp)) }
            // The weight gives the list the remaining height, so the player sheet below keeps its
            // own size and stays on screen.
            Box(Modifier.weight(1f)) {
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    // Rows are keyed by videoId, so Compose keeps each row's state across reloads;
                    // LazyColumn rejects duplicate keys, so results must not repeat a videoId.
                    items(results.size, key = { results[it].videoId }) { index ->
                        MusicSongItem(results, index, viewModel, currentSongDelegate)
                    }
                }
                if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            // The sheet exists only while a song is set; clearing currentSong removes it along
            // with its remembered offset and flag.
            currentSongDelegate.value?.let { PlayerSheet(it, viewModel) }
        }
    }

    /** The restart lambda of MusicScreen. */
    @JvmStatic
    fun musicScreenRestart(viewModel: MusicViewModel, changed: Int, composer: Composer, force: Int): Any? {
        // Passes the composer and a call to MusicScreen with the same view model to
        // ComposableCalls.call, then returns Unit.
        ComposableCalls.call(composer) { MusicScreen(viewModel) }
        return Unit
    }

    /** The player sheet's close: stops the song and hides the sheet. */
    @JvmStatic
    fun handleMusicAction(scope: MusicScope, viewModel: MusicViewModel, visible: MutableState<Any?>): Any? {
        // Stopping runs in the sheet's coroutine scope, while the sheet hides at once without
        // waiting for the stop to finish.
        scope.launch { viewModel.stop() }
        visible.value = false
        return Unit
    }

    /** The player title's onValueChange: the title is not edited. */
    @JvmStatic
    fun handleInput(input: String): Any? = Unit
}

/** The search field's onValueChange. */
fun onMusicInput(state: MutableState<in String>, text: String): Any? {
    // The in-projection lets the screen pass its MutableState<Any?> holder; the new text replaces
    // the old as given.
    state.value = text
    return Unit
}

/** Writes the text into the input's state. */
fun onInputChanged(state: MutableState<in String>, text: String): Any? {
    state.value = text
    return Unit
}

/** Dragging the player sheet down moves it; past 200 px it closes (flag false) and springs back. */
fun dragPlayerScreen(offset: MutableState<Any?>, expanded: MutableState<Any?>, delta: Float): Any? {
    // Example: offset 150 and delta 60 give 210, over 200, so the sheet hides and the offset
    // returns to 0; offset 30 and delta -50 give -20, clamped to 0, so an upward drag never lifts
    // the sheet. PlayerSheet casts offset to Float, so only Floats are written.
    val next = ((offset.value as Number).toFloat() + delta).coerceAtLeast(0f)
    if (next > 200f) {
        expanded.value = false
        offset.value = 0f
    } else {
        offset.value = next
    }
    return Unit
}

/** The lists of text under the search field; each given list shows as rows, nulls left out. */
@Composable
fun MusicListsContent(
    first: List<String?>?,
    second: List<String?>?,
    third: List<String?>?,
    fourth: List<String?>?,
    scope: AnimatedVisibilityScope,
) {
    Column(Modifier.fillMaxWidth()) {
        // Lists appear in parameter order; a null list is skipped whole and null entries within a
        // list are dropped.
        listOf(first, second, third, fourth).forEach { list ->
            list?.filterNotNull()?.forEach { text ->
                Text(text, color = AppColors.text(), fontSize = 14.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
            }
        }
    }
}

/**
 * Draws one result row; when isPlaying is true the background, title colour and trailing play icon
 * all mark it as the current song.
 */
@Composable
fun SongItem(result: SongResult, isPlaying: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .clickable(onClick = onClick)
            .background(if (isPlaying) AppColors.cardAlt() else AppColors.bg())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The accent square stands in while the image loads and when it fails, so the 48dp slot
        // never collapses.
        AsyncImage(
            model = result.thumbnailUrl,
            contentDescription = null,
            placeholder = ColorPainter(AppColors.Accent),
            error = ColorPainter(AppColors.Accent),
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(6.dp)),
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                result.title, color = if (isPlaying) AppColors.Accent else AppColors.text(), fontWeight = FontWeight.SemiBold,
                maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
            Text(result.artist, color = AppColors.textSecondary(), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (isPlaying) Icon(Icons.Filled.PlayArrow, contentDescription = "Playing", tint = AppColors.Accent)
    }
}

@Composable
private fun PlayerSheet(song: SongResult, viewModel: MusicViewModel) {
    val isPlaying by viewModel.isPlaying.collectAsState()
    val offset = remember { mutableStateOf<Any?>(0f) }
    // Keyed by videoId, so after a close the next song starts with a fresh true flag and the sheet
    // reappears.
    val expanded = remember(song.videoId) { mutableStateOf<Any?>(true) }
    val coroutineScope = rememberCoroutineScope()
    // Wraps the composition's coroutine scope as a MusicScope for handleMusicAction; jobs launched
    // through it are cancelled when the sheet leaves composition.
    val scope = remember(coroutineScope) { object : MusicScope, CoroutineScope by coroutineScope {} }
    // Holds a SessionHolder over the same scope, handed with the offset to ScopeLaunchLambda when
    // a drag ends.
    val session = remember(coroutineScope) { mutableStateOf<Any?>(SessionHolder(coroutineScope)) }
    // Returns only after every remember call, so the offset and flag survive while the sheet is
    // hidden.
    if (expanded.value != true) return
    // The lambda form of offset reads the Float during layout, so drag frames move the row without
    // recomposing it; the fling velocity in pixels per second becomes a vertical Velocity.
    Row(
        Modifier.fillMaxWidth()
            .offset { IntOffset(0, (offset.value as Float).roundToInt()) }
            .draggable(
                rememberDraggableState { dragPlayerScreen(offset, expanded, it) },
                Orientation.Vertical,
                onDragStopped = { ScopeLaunchLambda(session, offset).invoke(this, Velocity(0f, it)) },
            )
            .background(AppColors.card())
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = song.thumbnailUrl,
            contentDescription = null,
            placeholder = ColorPainter(AppColors.Accent),
            error = ColorPainter(AppColors.Accent),
            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(6.dp)),
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(song.title, color = AppColors.text(), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(song.artist, color = AppColors.textSecondary(), fontSize = 12.sp, maxLines = 1)
        }
        IconButton(onClick = { viewModel.togglePlay() }) {
            Icon(
                if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = if (isPlaying) "Pause" else "Play",
                tint = AppColors.text(),
            )
        }
        IconButton(onClick = { MusicScreenKt.handleMusicAction(scope, viewModel, expanded) }) {
            Icon(Icons.Filled.Close, contentDescription = "Close", tint = AppColors.text())
        }
    }
}
