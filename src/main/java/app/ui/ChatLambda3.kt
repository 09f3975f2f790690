/*
 * A single Function1 class covers six unrelated callbacks, and caseIndex picks the branch that
 * invoke runs. The three captures are untyped and each branch casts them to what it expects, so a
 * caller must pair each case index with captures of matching types. Cases 0 and 1 fill a
 * LazyListScope with search results or chat messages. Case 2 handles typing in a chat room. Case 3
 * handles opening a video, case 4 handles picking a group picture, and case 5 looks up ktor
 * request headers. Any other index completes a TaskCompletionSource from a finished Deferred.
 */
package app.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatRoom
import com.solrabex.viewmodel.ChatViewModel
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.Deferred
import androidx.compose.runtime.currentComposer
import com.google.android.gms.tasks.RuntimeExecutionException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.cancellation.CancellationException

@OptIn(ExperimentalCoroutinesApi::class)
class ChatLambda3 : Function1<Any?, Any?> {

    /**
     * Chooses the branch in invoke; 0 to 5 are explicit cases, and every other value runs the
     * task-completion branch.
     */
    val caseIndex: Int

    val firstCapture: Any?

    val secondCapture: Any?

    val thirdCapture: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstCapture = first
        this.secondCapture = second
        this.thirdCapture = third
    }

    /**
     * The parameter order differs from the first constructor: the third argument becomes
     * thirdCapture and valueState becomes secondCapture.
     */
    constructor(first: Any?, third: Any?, valueState: MutableState<Any?>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.firstCapture = first
        this.thirdCapture = third
        this.secondCapture = valueState
    }

    override fun invoke(input: Any?): Any? {
        return when (this.caseIndex) {
            0 -> {
                val scope = input as LazyListScope
                val query = secondCapture as MutableState<Any?>
                // Queries shorter than two characters show a placeholder instead of results.
                if ((query.value as String).length < 2) {
                    scope.item { ComposeRuntimeAccess.materialize(ChatSingletons.shortQueryContent, this, currentComposer, 0) }
                } else {
                    // The results list is used only once the query has at least two characters.
                    val list = firstCapture as List<*>
                    // An empty list adds one extra item built from the query, and items is still
                    // called below with size 0.
                    if (list.isEmpty()) {
                        val empty = ComposableLambdas.composableLambdaInstance(2088883487, QueryItemLambda(query, 0), true)
                        scope.item { ComposeRuntimeAccess.materialize(empty, this, currentComposer, 0) }
                    }
                    val size = list.size
                    val keyLambda = ListKeyLambda(list, 2)
                    val itemContent = ComposableLambdas.composableLambdaInstance(
                        -1091073711,
                        ListItemLambda(list, thirdCapture as MutableState<Any?>, 0),
                        true
                    )
                    (scope as LazyListScope).items(size, null, keyLambda, itemContent)
                }
                Unit
            }
            1 -> {
                val scope = input as LazyListScope
                val keySelector = MessageKeyLambda.INSTANCE
                val list = firstCapture as List<*>
                val size = list.size
                // The message key selector is wrapped together with the list, so each item's key
                // is taken from its message rather than its index.
                val keyLambda = IndexedKeyLambda(14, keySelector, list)
                val itemContent = ComposableLambdas.composableLambdaInstance(
                    -632812321,
                    MessageItemLambda(list, thirdCapture as ChatViewModel, secondCapture as MutableState<Any?>, 0),
                    true
                )
                (scope as LazyListScope).items(size, null, keyLambda, itemContent)
                Unit
            }
            2 -> {
                // Each text change stores the new text and reports typing for the room on every
                // keystroke.
                val text = input as String
                (secondCapture as MutableState<Any?>).value = text
                val roomId = (thirdCapture as ChatRoom)._id
                (firstCapture as ChatViewModel).onTyping(roomId, true)
                Unit
            }
            3 -> {
                val message = firstCapture as ChatMessage
                val fileSize = message.fileSize
                // A missing fileSize counts as 0, so that video goes to the viewer branch.
                val size = fileSize ?: 0L
                val url = secondCapture as String
                val context = thirdCapture as Context
                // Videos over 50 MB are handed to the system download manager.
                if (size > 52428800L) {
                    try {
                        var fileName = message.fileName
                        if (fileName == null) {
                            // Without a file name, the current time in milliseconds makes one, for
                            // example video_1700000000000.mp4.
                            fileName = "video_" + System.currentTimeMillis() + ".mp4"
                        }
                        val request = DownloadManager.Request(Uri.parse(url))
                        request.setTitle(fileName)
                        request.setDescription("Downloading...")
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        // The file is saved under a VideoKeeper folder inside the public Movies
                        // directory.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "VideoKeeper/" + fileName)
                        request.setAllowedOverMetered(true)
                        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        downloadManager.enqueue(request)
                    } catch (e: Exception) {
                        // Download failures are reported to the user.
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(url), "video/*")
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
                Unit
            }
            4 -> {
                // A null Uri does nothing.
                val uri = input as Uri?
                if (uri != null) {
                    (firstCapture as ChatViewModel).updateGroupPic(secondCapture as String, uri, thirdCapture as Context)
                }
                Unit
            }
            5 -> {
                val header = input as String
                // ktor's cache: a header of the request being cached, from its content first, then
                // from the request's own headers.
                val content = firstCapture as OutgoingContent
                // A header missing from both sources gives "" for length and type, "ktor-client"
                // for User-Agent, and for other headers an empty join. Several values are joined
                // with ";", so ["a", "b"] becomes "a;b".
                when (header) {
                    HttpHeaders.ContentLength -> content.contentLength?.toString() ?: ""
                    HttpHeaders.ContentType -> content.contentType?.toString() ?: ""
                    HttpHeaders.UserAgent -> content.headers[HttpHeaders.UserAgent]
                        ?: (secondCapture as Function1<Any?, Any?>).invoke(HttpHeaders.UserAgent) ?: "ktor-client"
                    else -> (content.headers.getAll(header) ?: ((thirdCapture as Function1<Any?, Any?>).invoke(header) as List<*>?)
                        ?: emptyList<String>()).joinToString(";")
                }
            }
            else -> {
                val source = thirdCapture as TaskCompletionSource<*>
                val error = input as Throwable?
                // Deferred.asTask: the task ends as the deferred did.
                if (error is CancellationException) {
                    (firstCapture as CancellationTokenSource).cancel()
                } else {
                    val deferred = secondCapture as Deferred<Any?>
                    val failure = deferred.getCompletionExceptionOrNull()
                    // The result is read only when no completion exception is recorded. A
                    // Throwable that is not an Exception is wrapped in RuntimeExecutionException,
                    // because setException accepts only Exceptions.
                    if (failure == null) (source as TaskCompletionSource<Any?>).setResult(deferred.getCompleted())
                    else source.setException(failure as? Exception ?: RuntimeExecutionException(failure))
                }
                Unit
            }
        }
    }
}
