/*
 * Maps the label of a chosen context-menu entry to its effect on one chat message. Some labels
 * delegate straight to the chat view model. Others write Compose state flags that open forward,
 * edit or delete flows, and others call Android services for the clipboard, sharing and downloads.
 * Labels are matched exactly, including their escaped symbol suffixes, and a label that matches
 * nothing does nothing.
 */
package app.ui

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment

import com.solrabex.data.ChatMessage
import com.solrabex.viewmodel.ChatViewModel

// Runs the entry picked from a chat message's context menu.
class MessageMenuAction(
    val action: String,
    val chatViewModel: ChatViewModel,
    val message: ChatMessage,
    val context: Context,
    val mediaUrl: String,
    val forwardFlag: MutableState<Boolean>,
    val forwardId: MutableState<String>,
    val editText: MutableState<String?>,
    val editFlag: MutableState<Boolean>,
    val isImage: Boolean,
    val deleteId: MutableState<String>,
    val currentUserId: MutableState<String>,
    val isOwnFlag: MutableState<Boolean>,
    val deleteFlag: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Pin and Unpin both call pinMessage, and Star and Unstar both call starMessage, with no
        // message argument. Reply, Pin, Edit and Star leave the menu open here.
        when (action) {
            "Reply" -> chatViewModel.setReplyFromContext()
            "Forward" -> {
                forwardFlag.value = true
                // Forward only records the message id and raises the flag; nothing is sent at this
                // point.
                forwardId.value = message._id
                chatViewModel.dismissContext()
            }
            "Pin \uD83D\uDCCC" -> chatViewModel.pinMessage()
            "Unpin \uD83D\uDCCC" -> chatViewModel.pinMessage()
            "Edit \u270F\uFE0F" -> {
                // The message text is copied into the nullable edit state before the edit flag is
                // raised.
                editText.value = message.text
                editFlag.value = true
            }
            "Copy" -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("msg", message.text))
                chatViewModel.dismissContext()
            }
            "Share" -> {
                // A non-empty media URL is shared in preference to the message text; when the URL
                // is empty, the text is shared.
                val shareText = mediaUrl.takeIf { it.length > 0 } ?: message.text
                val intent = Intent(Intent.ACTION_SEND)
                // The MIME type depends only on isImage, and the shared value always goes in
                // EXTRA_TEXT.
                intent.type = if (isImage) "image/*" else "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                context.startActivity(Intent.createChooser(intent, "Share"))
                chatViewModel.dismissContext()
            }
            "Save / Open" -> {
                try {
                    val fileName = message.fileName
                        ?: mediaUrl.substringAfterLast('/').ifBlank { "file_" + System.currentTimeMillis() }
                    val request = DownloadManager.Request(Uri.parse(mediaUrl))
                    request.setTitle(fileName)
                    request.setDescription("YT-Booster se download ho raha hai...")
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    // The public folder is chosen by the fileType prefix. For example, "video/mp4"
                    // lands in Movies/YTBooster, while a null or unknown type goes to Downloads.
                    when {
                        message.fileType?.startsWith("image") == true ->
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "YTBooster/$fileName")
                        message.fileType?.startsWith("video") == true ->
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "YTBooster/$fileName")
                        message.fileType?.startsWith("audio") == true ->
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, "YTBooster/$fileName")
                        else ->
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "YTBooster/$fileName")
                    }
                    request.setAllowedOverMetered(true)
                    request.setAllowedOverRoaming(true)
                    (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
                    chatViewModel.dismissContext()
                } catch (_: Exception) {
                    // If building or enqueuing the download throws, the URL is offered to an app
                    // chooser to view instead.
                    val openIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mediaUrl))
                    context.startActivity(Intent.createChooser(openIntent, "Open with"))
                }
                // This runs after both the success path and the fallback, so the menu closes even
                // when no download was queued.
                chatViewModel.dismissContext()
            }
            "Delete" -> {
                deleteId.value = message._id
                // Ownership is decided by comparing the sender id with the current user id.
                isOwnFlag.value = message.senderId == currentUserId.value
                chatViewModel.dismissContext()
                // The delete flag is raised last, after the id and ownership state are set.
                deleteFlag.value = true
            }
            "Star \u2B50" -> chatViewModel.starMessage()
            "Unstar \u2605" -> chatViewModel.starMessage()
        }
    }
}
