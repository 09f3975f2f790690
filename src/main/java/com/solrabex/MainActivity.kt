package com.solrabex

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.media.projection.MediaProjectionManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.ActionLambda
import app.ui.ActivityCallback
import app.ui.ActivityStoreLambda
import app.ui.AppContentLambda
import app.ui.Screen
import app.ui.TaskRunnable
import app.ui.TokenNetworkCallback
import com.solrabex.data.GroupInviteNotif
import com.solrabex.music.MusicViewModel
import com.solrabex.network.RetrofitClient
import com.solrabex.ui.theme.AppTheme
import com.solrabex.ui.theme.isDarkTheme
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.MainViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import push.PushTokens

/** The manifest's launcher activity: the whole UI is AppContentLambda(0, this). */
class MainActivity : ComponentActivity() {
    val mainViewModel: MainViewModel by viewModelLazy(MainViewModel::class, 0)
    val chatViewModel: ChatViewModel by viewModelLazy(ChatViewModel::class, 3)
    val callViewModel: CallViewModel by viewModelLazy(CallViewModel::class, 6)
    val groupVoiceChatViewModelLazy: Lazy<GroupVoiceChatViewModel> = viewModelLazy(GroupVoiceChatViewModel::class, 9)
    val musicViewModelLazy: Lazy<MusicViewModel> = viewModelLazy(MusicViewModel::class, 12)

    /** The voice chat's view model under the name TaskRunnable reads. */
    val groupVoiceChatViewModelDelegate: Lazy<GroupVoiceChatViewModel> get() = groupVoiceChatViewModelLazy

    /** The chat view model under the name Java callers read. */
    val viewModel: ChatViewModel get() = chatViewModel

    /** The session token; null shows the splash. AppContentLambda sets it on each pass. */
    var tokenState: MutableState<Any?>? = null

    /** The file picker's result callback: (uri, mime type, display name). */
    var callback: Function3<*, *, *, *>? = null
    val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let(::deliverPicked) }

    // The screen capture permission: for the call, or for the voice chat (TaskRunnable kind 17).
    private var captureForCall = false
    private val captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != RESULT_OK || result.data == null) return@registerForActivityResult
        if (captureForCall) callViewModel.startScreenShare(result.resultCode, result.data!!)
        else TaskRunnable(17, this, result).run()
    }

    /** The call action waiting for the microphone (and camera) permission. */
    var pendingPermissionAction: (() -> Any?)? = null

    // What `by viewModels()` builds: the store, factory and extras come from ActivityStoreLambda(first + 1, + 0, + 2).
    @Suppress("UNCHECKED_CAST")
    private fun <VM : ViewModel> viewModelLazy(kind: KClass<VM>, first: Int) = ViewModelLazy(
        kind, ActivityStoreLambda(first + 1, this) as () -> ViewModelStore,
        ActivityStoreLambda(first, this) as () -> ViewModelProvider.Factory, ActivityStoreLambda(first + 2, this) as () -> CreationExtras
    )

    fun mainViewModel(): MainViewModel = mainViewModel
    fun roomsViewModel(): ChatViewModel = chatViewModel
    fun serverManager(): ChatViewModel = chatViewModel
    fun callViewModel(): CallViewModel = callViewModel
    fun viewModelFactory(): ViewModelProvider.Factory = defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme that the Settings switch saved; dark until it is first switched.
        isDarkTheme().value = getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("dark_theme", true)
        readLink(intent)
        setContent { AppTheme { AppContentLambda(0, this).invoke(currentComposer, 0) } }
        getSystemService(ConnectivityManager::class.java)!!.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback
        )
        PushTokens.requestToken(this, ActivityCallback(0, this))
        // A refused call or a declined video request: the call's error is the chat's toast, drawn over every screen
        lifecycleScope.launch { callViewModel.callError.drop(1).filterNotNull().collect { chatViewModel.setToast(it) } }
        checkVersion()
    }

    // When the network comes back the session, the rooms and the socket are taken up again.
    private val networkCallback = TokenNetworkCallback(this)

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java)!!.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    // The newest version the server offers; one above this build's shows the update dialog.
    private fun checkVersion() {
        val installed = packageManager.getPackageInfo(packageName, 0).longVersionCode
        Thread {
            try {
                val latest = runBlocking { RetrofitClient.api.getVersion() }
                if (latest.versionCode > installed) Handler(Looper.getMainLooper()).post(TaskRunnable(18, this, latest))
            } catch (_: Exception) {
                // No check without the server; the next start tries again.
            }
        }.start()
    }

    fun requestScreenCapture(forCall: Boolean) {
        captureForCall = forCall
        captureLauncher.launch(getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent())
    }

    fun rejectGroupInvite(notif: GroupInviteNotif) = chatViewModel.rejectGroupInvite(notif.roomId)

    // The group is joined and the chat tab opens.
    fun joinGroupInvite(notif: GroupInviteNotif, state: MutableState<*>) {
        ActionLambda(this, notif, state, 13).invoke()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readLink(intent)
    }

    // The links the app shares: <host>/invite/<code> (referral), <host>/join/<token> (group invite),
    // <host>/vc/<roomId> (voice chat). Each is kept until the session takes it up.
    private fun readLink(intent: Intent?) {
        val uri = intent?.data ?: return
        val segments = uri.pathSegments
        if (segments.size < 2) return
        val key = when (segments[0]) {
            "invite" -> "pending_ref"
            "join" -> "pending_group_invite"
            "vc" -> "pending_vc_join"
            else -> return
        }
        val value = if (key == "pending_group_invite") uri.toString() else segments[1]
        getSharedPreferences("prefs", MODE_PRIVATE).edit().putString(key, value).apply()
    }

    private fun deliverPicked(uri: Uri) {
        val mime = contentResolver.getType(uri) ?: "application/octet-stream"
        var name = uri.lastPathSegment ?: "file"
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        @Suppress("UNCHECKED_CAST")
        (callback as Function3<Any?, Any?, Any?, Any?>?)?.invoke(uri, mime, name)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 101) return
        val action = pendingPermissionAction
        pendingPermissionAction = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) action?.invoke()
    }

    companion object {
        @JvmField val stable = 0
        @JvmField val stability = 0
        @JvmField val stableFlag = 0
        val counter = 0

        fun currentScreen(screenState: MutableState<Any?>): Screen = screenState.value as Screen

        @JvmStatic
        fun setInAppNotifShown(state: MutableState<Any?>, shown: Boolean) {
            state.value = shown
        }
    }
}
