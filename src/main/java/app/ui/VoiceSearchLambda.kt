/*
 * Packs three callbacks into one function object: each public constructor stores a mode and reuses
 * the same eight fields with different meanings, and invoke branches on mode to read them back. In
 * mode 0, subject is the item list, handler is the item action and extra is the ChatViewModel. In
 * mode 1, subject is the MusicViewModel, handler is the text state and extra is the show-results
 * flag. In mode 2, subject is the Context, handler is the start callback and extra is the
 * recording flag. Any mode other than 0 or 1 takes the recording branch.
 */
package app.ui

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.solrabex.music.MusicViewModel
import com.solrabex.viewmodel.ChatViewModel
import androidx.compose.runtime.currentComposer
import java.io.File

// One class serves three callbacks, picked by mode: 0 fills the chat list,
// 1 handles a speech recognition result, 2 starts a voice recording.
class VoiceSearchLambda private constructor(
    @JvmField val mode: Int,
    @JvmField val subject: Any?,
    @JvmField val handler: Any?,
    @JvmField val firstState: MutableState<Any?>,
    @JvmField val secondState: MutableState<Any?>,
    @JvmField val thirdState: MutableState<Any?>,
    @JvmField val fourthState: MutableState<Any?>,
    @JvmField val extra: Any?
) : (Any?) -> Any? {

    /**
     * fileState, recorderState, elapsedState and pausedState fill the first to fourth state slots,
     * in that order.
     */
    constructor(
        context: Context,
        onRecordingStarted: (Any?) -> Any?,
        fileState: MutableState<Any?>,
        recorderState: MutableState<Any?>,
        elapsedState: MutableState<Any?>,
        pausedState: MutableState<Any?>,
        recordingState: MutableState<Any?>
    ) : this(2, context, onRecordingStarted, fileState, recorderState, elapsedState, pausedState, recordingState)

    /**
     * listeningState and pendingState fill the first two slots, tabState the third and queryState
     * the fourth; textState goes to handler, not to a state slot.
     */
    constructor(
        model: MusicViewModel?,
        listeningState: MutableState<Any?>,
        pendingState: MutableState<Any?>,
        tabState: MutableState<Any?>,
        queryState: MutableState<Any?>,
        showResultsState: MutableState<Any?>,
        textState: MutableState<Any?>
    ) : this(1, model, textState, listeningState, pendingState, tabState, queryState, showResultsState)

    /**
     * countState and listState fill the first two slots; the item action goes to handler and the
     * model goes to extra.
     */
    constructor(
        items: ArrayList<*>,
        countState: MutableState<Any?>,
        listState: MutableState<Any?>,
        model: ChatViewModel,
        onItemAction: (Any?) -> Any?,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>
    ) : this(0, items, onItemAction, countState, listState, thirdState, fourthState, model)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = arg as LazyListScope
                val count = (firstState.value as Number).toInt()
                val model = extra as ChatViewModel
                // The header is added only when the count is 0 and the list state is nonempty, so
                // it sits above any items.
                if (count == 0 && !(secondState.value as List<*>).isEmpty()) {
                    val header = yp3.n(-1947267527, ChatStateLambda(secondState, model, 1), true)
                    scope.item { ComposeRuntimeAccess.materialize(header, this, currentComposer, 0) }
                }
                val list = subject as ArrayList<*>
                // Example: with no items, a listState holding two entries and a count of 0, this
                // gives the header, then the else branch adds 0 items. The empty-state item
                // appears only when both lists are empty.
                if (list.isEmpty() && (secondState.value as List<*>).isEmpty()) {
                    scope.item { ComposeRuntimeAccess.materialize(ChatComposables.emptyState, this, currentComposer, 0) }
                } else {
                    // The size is read once per invoke, so the item count matches the list as it
                    // stands at this moment.
                    val size = list.size
                    val contentType = ListContentTypeLambda(3, list)
                    val function = handler as (Any?) -> Any?
                    val content = yp3.n(-1091073711, ChatItemsLambda(list, function, model, thirdState, fourthState), true)
                    (scope as LazyListScope).N(size, null, contentType, content)
                }
            }
            1 -> {
                val result = arg as ActivityResult
                // Both flags are cleared before the result is checked, so a result with any other
                // code still resets them.
                firstState.value = false
                secondState.value = false
                // -1 is Activity.RESULT_OK
                if (result.c == -1) {
                    // Only the first recognition string is used; a missing extra, an empty list or
                    // blank text leaves every other state unchanged.
                    val text = result.e?.getStringArrayListExtra("android.speech.extra.RESULTS")?.firstOrNull()
                    if (text != null && !text.isBlank()) {
                        // Tab 4 writes the query, turns on results and searches when a model
                        // exists; tab 3 only stores the text in handler's state; any other tab
                        // ignores it.
                        if (StateUtils.intValueOf(thirdState) == 4) {
                            fourthState.value = text
                            (extra as MutableState<Any?>).value = true
                            val model = subject as MusicViewModel?
                            model?.search(text)
                        } else if ((thirdState.value as Number).toInt() == 3) {
                            (handler as MutableState<Any?>).value = text
                        }
                    }
                }
            }
            else -> {
                val callback = handler as (Any?) -> Any?
                val recording = extra as MutableState<Any?>
                StateUtils.sharedList
                val context = subject as Context
                // The millisecond timestamp names each recording file in the cache directory by
                // its start time.
                val file = File(context.cacheDir, "voice_" + System.currentTimeMillis() + ".m4a")
                // Stored before the recorder is built, so fileState points at this path even if
                // setup fails.
                firstState.value = file
                var created: MediaRecorder? = null
                try {
                    // API 31 and later use the constructor that takes a Context; older versions
                    // use the no-argument one.
                    val recorder = if (Build.VERSION.SDK_INT >= 31) {
                        MediaRecorder(context)
                    } else {
                        MediaRecorder()
                    }
                    created = recorder
                    // MediaRecorder needs the source, format, encoder and output file set in this
                    // order before prepare and start.
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    recorder.setOutputFile(file.absolutePath)
                    recorder.prepare()
                    recorder.start()
                    // created is non-null only until start succeeds, so the catch block releases
                    // only a recorder that was built but never started.
                    created = null
                    // On success the running recorder goes to recorderState, the elapsed time is
                    // set to 0 and paused to false, and then the flag and the callback report
                    // true.
                    secondState.value = recorder
                    thirdState.value = 0
                    fourthState.value = false
                    recording.value = true
                    callback.invoke(true)
                } catch (e: Exception) {
                    // Any exception during setup releases the half-built recorder and leaves the
                    // recording flag false.
                    created?.release()
                    recording.value = false
                }
            }
        }
        return Unit
    }
}
