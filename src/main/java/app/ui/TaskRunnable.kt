/*
 * Runs one deferred action selected by kind, casting target and argument to the types that action
 * needs. Kinds 0 to 28 each map to one call, and any other kind, negative ones included, falls to
 * the last branch. A mismatch between the kind and the objects passed is not caught at
 * construction; it fails with ClassCastException only when run executes.
 */
package app.ui

import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.activity.result.ActivityResult
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.session.MediaBrowser

import androidx.core.content.res.ResourcesCompat

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.ImageDownload
import com.solrabex.MainActivity
import com.solrabex.data.VersionResponse
import com.solrabex.data.VoiceChatParticipant
import com.solrabex.network.SocketManager
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import com.solrabex.viewmodel.`GroupVoiceChatViewModel$createPeerConnectionFor$pc$1`

import java.io.IOException
import java.util.Random
import java.util.concurrent.CountDownLatch

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerDispatcher

import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import org.webrtc.VideoTrack

class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        // Callers must pair each kind with matching target and argument types, because every
        // branch casts without checking.
        when (kind) {
            0 -> (target as AudioRendererEventListener.EventDispatcher).decoderReleased(argument as String)
            1 -> CallViewModel.attachVideoTrack(target as CallViewModel, argument as VideoTrack)
            2 -> (target as AudioSink.Listener).onAudioTrackReleased(argument as AudioSink.AudioTrackConfig)
            3 -> LibraryLambdas.c(target as DownloadHelper, argument as IOException)
            // The roles are reversed here: the argument is the callback, and the target is the
            // helper handed to it.
            4 -> (argument as DownloadHelper.Callback).onPrepared(target as DownloadHelper)
            5 -> EglRenderer.e(target as EglRenderer, argument as Runnable)
            6 -> EglRenderer.c(target as EglRenderer, argument as CountDownLatch)
            7 -> EglRenderer.h(target as EglRenderer, argument as Looper)
            8 -> GroupVoiceChatViewModel.runWithApplication(target as Application, argument as Function0<*>)
            // The list's element type is not checked by this cast.
            9 -> GroupVoiceChatViewModel.applyParticipantList(target as GroupVoiceChatViewModel, argument as ArrayList<*>)
            10 -> GroupVoiceChatViewModel.runCallback(target as GroupVoiceChatViewModel, argument as Function0<*>)
            11 -> GroupVoiceChatViewModel.applyParticipant(target as GroupVoiceChatViewModel, argument as VoiceChatParticipant)
            12 -> GroupVoiceChatViewModel.applyUpdate(target as GroupVoiceChatViewModel, argument as VoiceChatUpdate)
            13 -> `GroupVoiceChatViewModel$createPeerConnectionFor$pc$1`.handlePeerMessage(target as GroupVoiceChatViewModel, argument as String)
            14 -> LibraryLambdas.w(target as CancellableContinuation<*>, argument as HandlerDispatcher)
            15 -> LibraryLambdas.d(target as ImageDownload, argument as TaskCompletionSource<*>)
            // Passing false to jobFinished tells the job scheduler not to reschedule this job.
            16 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            17 -> {
                // The view model is read through the activity's delegate and then cast.
                val viewModel = (target as MainActivity).groupVoiceChatViewModelDelegate.value as GroupVoiceChatViewModel
                val result = argument as ActivityResult
                // The non-null assertion throws NullPointerException when the activity result
                // carries no data intent.
                viewModel.startScreenShare(result.resultCode, result.data!!)
            }
            18 -> (target as MainActivity).mainViewModel().setUpdateAvailable(argument as VersionResponse)
            // Runs three steps in a fixed order: initialise the main view model with the string,
            // load rooms, then reconnect the socket.
            19 -> {
                (target as MainActivity).mainViewModel().init(argument as String)
                // target needs no second cast because the cast in the previous line smart-casts it
                // to MainActivity.
                target.roomsViewModel().loadRooms()
                SocketManager.reconnect()
            }
            20 -> (target as Consumer<MediaBrowser.Listener>).accept(argument as MediaBrowser.Listener)
            // The argument listener is notified with the observer's current network type.
            21 -> (argument as NetworkTypeObserver.Listener).onNetworkTypeChanged((target as NetworkTypeObserver).networkType)
            22 -> LibraryLambdas.b(target as OfflineLicenseHelper, argument as SettableFuture<Any?>)
            23 -> {
                // From API 28 the handler posts asynchronous messages on the main looper; earlier
                // versions use a plain main-looper handler.
                val handler = if (Build.VERSION.SDK_INT >= 28) Handler.createAsync(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())
                // Math.max(1000, 1) is always 1000, so nextInt falls in 0..999; for example 250
                // gives a delay of 5250 ms, and delays range from 5000 to 5999 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                // Only the argument is used by this kind, and it must be a Context; target is
                // ignored.
                handler.postDelayed(ContextTask(argument as Context, 0), (nextInt + 5000).toLong())
            }
            24 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            25 -> LibraryLambdas.p(target as SimpleBasePlayer, argument as ListenableFuture<*>)
            26 -> LibraryLambdas.b(target as SphericalGLSurfaceView, argument as SurfaceTexture)
            27 -> LibraryLambdas.b(target as SettableFuture<Any?>, argument as ListenableFuture<*>)
            28 -> VideoFileRenderer.b(target as VideoFileRenderer, argument as VideoFrame)
            else -> VideoFileRenderer.d(target as VideoFileRenderer, argument as CountDownLatch)
        }
    }
}
