package com.solrabex.viewmodel

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.solrabex.BackendStub
import com.solrabex.data.ChatRoom
import com.solrabex.data.CreateDmRequest
import com.solrabex.data.LoginRequest
import com.solrabex.data.LoginResponse
import com.solrabex.data.SendMessageRequest
import com.solrabex.network.RetrofitClient
import com.solrabex.network.SocketManager
import io.socket.client.IO
import io.socket.client.Socket
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * ChatViewModel against the backend stand-in. The view model is user B (its socket is SocketManager's);
 * user A (a friend of B, with a direct room dm) writes through the API and its own Socket.IO client.
 */
abstract class ChatTestBase {
    protected val app: Application = RuntimeEnvironment.getApplication()
    private val stores = mutableListOf<ViewModelStore>()
    private var socketA: Socket? = null
    private var socketIsB = false
    protected lateinit var a: LoginResponse
    protected lateinit var b: LoginResponse
    protected lateinit var dm: ChatRoom

    @Before
    fun setUp() {
        shadowOf(Looper.getMainLooper()).idle()
        BackendStub.start()
        a = login("A")
        b = login("B")
        app.getSharedPreferences("prefs", 0).edit().putString("token", b.token).commit()
        runBlocking {
            RetrofitClient.api.addFriend(a.token, b.user._id)
            RetrofitClient.api.addFriend(b.token, a.user._id)
            dm = RetrofitClient.api.createDm(a.token, CreateDmRequest(b.user._id)).room
        }
    }

    @After
    fun tearDown() {
        stores.forEach { it.clear() }
        SocketManager.disconnect()
        socketA?.close()
        // snapshot states that a test wrote outside composition are handed on before the next Compose test
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun login(name: String): LoginResponse = runBlocking {
        val id = UUID.randomUUID().toString().take(8)
        RetrofitClient.api.login(LoginRequest("ch_$id", "$name $id"))
    }

    // B's view model, with the socket connected as the app does after init(token), and the rooms loaded.
    protected fun chatViewModel(): ChatViewModel {
        val store = ViewModelStore().also { stores += it }
        val vm = ViewModelProvider.create(store, ViewModelProvider.AndroidViewModelFactory(app))[ChatViewModel::class.java]
        connectB()
        vm.loadRooms()
        waitUntil("rooms") { vm.rooms.value.isNotEmpty() }
        return vm
    }

    // B's view models as the activity's provider makes them, with the socket connected as B.
    protected fun appViewModels(): ViewModelProvider {
        val store = ViewModelStore().also { stores += it }
        connectB()
        return ViewModelProvider.create(store, ViewModelProvider.AndroidViewModelFactory(app))
    }

    // The socket connected as B (an earlier test's activity may have left it connected as its own user)
    private fun connectB() {
        if (!socketIsB) SocketManager.connect(b.token)
        socketIsB = true
        waitUntil("socket") { SocketManager.isConnected() }
    }

    protected fun connectA(): Socket {
        val s = IO.socket(RetrofitClient.baseUrl, IO.Options.builder().setAuth(mapOf("token" to a.token)).build())
        s.connect()
        socketA = s
        waitUntil("socket A") { s.connected() }
        return s
    }

    protected fun sendAsA(roomId: String, text: String) = runBlocking {
        RetrofitClient.api.sendMessage(a.token, SendMessageRequest(roomId, text))
    }

    protected fun waitUntil(what: String, cond: () -> Boolean) = waitUntil(what, { shadowOf(Looper.getMainLooper()).idle() }, cond)

    // [idle] lets the app run between two looks (a Compose test waits for its composition).
    protected fun waitUntil(what: String, idle: () -> Unit, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    // The toast that the last action left, read once it came
    protected fun toastOf(vm: ChatViewModel): String? {
        waitUntil("toast") { vm.toastMsg.value != null }
        return vm.toastMsg.value.also { vm.clearToast() }
    }
}
