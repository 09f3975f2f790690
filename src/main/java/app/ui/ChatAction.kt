package app.ui

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatMessage
import com.solrabex.data.NoticeData
import com.solrabex.viewmodel.ChatViewModel

// Image viewer "Save": the image goes to the app's folder in Pictures through DownloadManager, then the viewer closes.
fun ChatAction(context: Context, message: ChatMessage, imageUrl: String, viewerState: MutableState<*>): () -> Unit = {
    try {
        val fileName = message.fileName ?: ("image_" + System.currentTimeMillis() + ".jpg")
        val request = DownloadManager.Request(Uri.parse(imageUrl))
        request.setTitle(fileName)
        request.setDescription("Downloading...")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "YTBooster/$fileName")
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    } catch (_: Exception) {
        Toast.makeText(context, "Image could not be saved", Toast.LENGTH_SHORT).show()
    }
    @Suppress("UNCHECKED_CAST")
    (viewerState as MutableState<Boolean>).value = false
}

// Leave Group (ViewModelActionCallback kind 7): the group is left, then onLeave runs.
fun ChatAction(kind: Int, viewModel: ChatViewModel, onLeave: () -> Unit): () -> Unit = {
    viewModel.leaveGroup(IndexedAction(onLeave, 2))
}

// The notice's button: the notice is remembered as seen (prefs "notice_seen_<id>") and both of its flags close.
fun ChatAction(kind: Int, notice: NoticeData, preferences: SharedPreferences, noticeState: MutableState<*>, otherState: MutableState<*>): () -> Unit = {
    preferences.edit().putBoolean("notice_seen_" + notice._id, true).apply()
    @Suppress("UNCHECKED_CAST")
    (noticeState as MutableState<Boolean>).value = false
    @Suppress("UNCHECKED_CAST")
    (otherState as MutableState<Boolean>).value = false
}

// The notice button's label.
val NoticeButtonLabel: @Composable RowScope.() -> Unit = { Text("OK") }
