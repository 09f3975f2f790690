/*
 * One callable type stands in for several UI callbacks, and the integer kind chosen at
 * construction decides what invoke does with the four untyped slots. Kinds 0, 2 and 3 add rows to
 * a LazyListScope, and the fallback kind adds cells to a LazyGridScope. Kinds 1 and 4 send the
 * typed text through ChatViewModel and reset the input states, and kind 5 opens a file URL or
 * downloads it. Each branch casts the slots to the types its constructor stored, so a wrong type
 * fails with ClassCastException only when invoke runs.
 */
package app.ui

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatMessage
import com.solrabex.data.ChatRoom
import com.solrabex.data.ReplyRef
import com.solrabex.viewmodel.ChatViewModel

/**
 * Which slot holds what depends on kind. The secondary constructors fix the slot order for kinds 1
 * and 3.
 */
class ChatLambda2(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?
) : Function1<Any?, Unit> {

    constructor(
        viewModel: ChatViewModel,
        e: MutableState<String>,
        f: MutableState<ReplyRef?>,
        g: MutableState<Boolean>,
    ) : this(1, e, f, g, viewModel)

    constructor(
        tertiary: Any?,
        quaternary: Any?,
        primary: MutableState<*>,
        secondary: MutableState<*>,
        kind: Int
    ) : this(kind, primary, secondary, tertiary, quaternary)

    /**
     * This constructor always builds kind 3 and puts the list in secondary, which is where the
     * empty check and the rows read it.
     */
    constructor(
        list: List<*>,
        primary: MutableState<*>,
        tertiary: Function1<*, *>,
        quaternary: Function0<*>
    ) : this(3, primary, list, tertiary, quaternary)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val list = (primary as MutableState<List<Any?>>).value
                val first = secondary as MutableState<Any?>
                val second = tertiary as MutableState<Any?>
                val third = quaternary as MutableState<Any?>
                // Keys combine the item's position with its hashCode, so they stay unique even
                // when items are equal or their hashes collide.
                scope.itemsIndexed(list, key = { index, it -> "$index-${it.hashCode()}" }) { _, item ->
                    ListItemRow(item, first, second, third)
                }
                return
            }
            1 -> {
                val e = primary as MutableState<String>
                val f = secondary as MutableState<ReplyRef?>
                val g = tertiary as MutableState<Boolean>
                val viewModel = quaternary as ChatViewModel
                // Whitespace-only input returns early and leaves every state untouched, so the
                // reply reference and the flag are kept as well.
                if (e.value.isBlank()) return
                // The trimmed text is sent with the current reply reference, which may be null.
                // The three states are cleared only after the call returns.
                viewModel.sendCommunityMessage(e.value.trim(), f.value)
                e.value = ""
                f.value = null
                g.value = false
                return
            }
            2 -> {
                val scope = p1 as LazyListScope
                val list = tertiary as ArrayList<*>
                val first = primary as MutableState<Any?>
                val second = secondary as MutableState<Any?>
                val viewModel = quaternary as ChatViewModel
                // Each row receives the whole list as well as its own message, together with the
                // two states and the view model that every row shares.
                scope.items(list) { message ->
                    ChatMessageRow(message, list, viewModel, first, second)
                }
                return
            }
            3 -> {
                val scope = p1 as LazyListScope
                val list = secondary as List<*>
                // An empty list gets a single header item built from primary. items adds nothing
                // for an empty list, so exactly one of header or rows is shown.
                if (list.isEmpty()) {
                    val state = primary as MutableState<Any?>
                    scope.item { EmptyListHeader(state) }
                }
                val onSelect = tertiary as Function1<Any?, Unit>
                val onDismiss = quaternary as Function0<Unit>
                scope.items(list) { entry ->
                    ActionListRow(entry, onSelect, onDismiss)
                }
                return
            }
            4 -> {
                val text = primary as MutableState<String>
                // This kind uses the same blank check as kind 1, but the message goes to the
                // room's _id, and secondary is switched off after the text is cleared.
                if (text.value.isBlank()) return
                val room = quaternary as ChatRoom
                val viewModel = tertiary as ChatViewModel
                viewModel.sendMessage(room._id, text.value.trim())
                text.value = ""
                (secondary as MutableState<Boolean>).value = false
                return
            }
            5 -> {
                val fileName = quaternary as String
                // A missing fileSize counts as 0 bytes, which sends the file down the chooser
                // path.
                val fileSize = (primary as ChatMessage).fileSize ?: 0L
                val url = secondary as String
                val context = tertiary as Context
                // The test is strictly greater than. A file of exactly 52,428,800 bytes (50 × 1024
                // × 1024) is still opened through the chooser.
                if (fileSize > 50L * 1024 * 1024) { // larger than 50 MB: download through DownloadManager
                    try {
                        val dl = DownloadManager.Request(Uri.parse(url))
                        dl.setTitle(fileName)
                        dl.setDescription("Downloading...")
                        dl.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        dl.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "YTBooster/$fileName")
                        dl.setAllowedOverMetered(true)
                        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(dl)
                    } catch (_: Exception) {
                        // Any exception while building or enqueuing the request shows a short
                        // toast, and nothing is retried.
                        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    try {
                        // If no app can be started for the URL, the exception is swallowed and the
                        // user sees nothing.
                        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Open with"))
                    } catch (_: Exception) {}
                }
                return
            }
            else -> {
                // Every kind not matched above takes the grid path. items is driven by the list
                // size, and each cell looks up its entry by index.
                val scope = p1 as LazyGridScope
                val list = primary as List<*>
                val label = tertiary as String
                val onClick = quaternary as Function0<Unit>
                val viewModel = secondary as ChatViewModel
                scope.items(list.size) { index ->
                    GridItemCell(list[index], viewModel, label, onClick)
                }
            }
        }
    }
}
