package app.ui

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.MutableState
import com.solrabex.data.ChatMessage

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
    } catch (_: Exception) {}
    @Suppress("UNCHECKED_CAST")
    (viewerState as MutableState<Boolean>).value = false
}
