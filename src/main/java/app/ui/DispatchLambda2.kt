/*
 * Builds small callbacks and a request helper for UI code: a voice-file sender bound to one room,
 * a keyboard search action, and YouTube Music request headers.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

import com.solrabex.data.ChatRoom
import com.solrabex.music.MusicViewModel
import com.solrabex.viewmodel.ChatViewModel

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

import java.io.File

internal fun sendVoiceFileTo(chatViewModel: ChatViewModel, room: ChatRoom): (File) -> Unit = { file ->
    chatViewModel.sendVoiceFile(room._id, file)
}

/**
 * Blank or whitespace-only queries are ignored, so pressing the action key on an empty field
 * starts no search.
 */
internal fun searchOnKeyboardAction(
    musicViewModel: MusicViewModel,
    query: MutableState<String>
): KeyboardActionScope.() -> Unit = {
    if (query.value.isNotBlank()) {
        musicViewModel.search(query.value)
    }
}

/**
 * Client name and version come from the given YouTubeClient, so the headers follow whichever
 * client identity it reports.
 */
internal fun HttpRequestBuilder.youTubeMusicHeaders(authenticator: YouTubeClient) {
    headers {
                append("X-Goog-Api-Format-Version", "1")
                append("X-YouTube-Client-Name", authenticator.clientName)
                append("X-YouTube-Client-Version", authenticator.clientVersion)
                append("X-Origin", "https://music.youtube.com")
                append(HttpHeaders.Referrer, "https://music.youtube.com/")
            }
}
