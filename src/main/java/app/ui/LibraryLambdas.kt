package app.ui

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.ImageDownload
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.android.HandlerDispatcher

/**
 * The library lambdas that TaskRunnable runs under their R8 names. Those that read a library class's private
 * state are its own private lambda, called by the name it has in the library's jar.
 */
object LibraryLambdas {
    private fun runPrivate(owner: Class<*>, name: String, receiver: Any, vararg args: Any?) {
        owner.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(receiver, *args)
    }

    // The media source failed to prepare: the helper's callback hears of it.
    fun c(helper: DownloadHelper, e: IOException) =
        runPrivate(DownloadHelper::class.java, "lambda\$onMediaPreparationFailed\$5", helper, e)

    // The handler's delay is over: the continuation resumes on it.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun w(continuation: CancellableContinuation<*>, dispatcher: HandlerDispatcher) {
        @Suppress("UNCHECKED_CAST")
        with(continuation as CancellableContinuation<Unit>) { dispatcher.resumeUndispatched(Unit) }
    }

    // The notification's image, downloaded on the executor.
    fun d(download: ImageDownload, result: TaskCompletionSource<*>) {
        @Suppress("UNCHECKED_CAST")
        val source = result as TaskCompletionSource<Bitmap?>
        try {
            source.setResult(download.blockingDownload())
        } catch (e: Exception) {
            source.setException(e)
        }
    }

    // The DRM session manager is released on the helper's thread.
    fun b(helper: OfflineLicenseHelper, result: SettableFuture<Any?>) =
        runPrivate(OfflineLicenseHelper::class.java, "lambda\$releaseManagerOnHandlerThread\$4", helper, result)

    // A pending operation finished: the player takes up its state again.
    fun p(player: SimpleBasePlayer, result: ListenableFuture<*>) =
        runPrivate(SimpleBasePlayer::class.java, "lambda\$updateStateForPendingOperation\$62", player, result)

    // The view's surface texture is there: its surface goes to the listeners.
    fun b(view: SphericalGLSurfaceView, texture: SurfaceTexture) =
        runPrivate(SphericalGLSurfaceView::class.java, "lambda\$onSurfaceTextureAvailable\$1", view, texture)

    // A cancelled output cancels the future that it waits on.
    fun b(output: SettableFuture<Any?>, input: ListenableFuture<*>) {
        if (output.isCancelled) input.cancel(false)
    }
}
