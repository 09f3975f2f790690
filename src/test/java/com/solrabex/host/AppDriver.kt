package com.solrabex.host

import androidx.compose.runtime.snapshots.Snapshot
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.view.Choreographer.FrameCallback
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import kotlin.coroutines.ContinuationInterceptor

/** Drives a running activity the way a user would: reads what Compose shows, taps on it, takes screenshots. */
class AppDriver(private val activity: Activity) {

    // Frames come as on a device, one each 16 ms of the clock: an endless animation (a pulsing ring) or a menu's
    // entrance asks for the next frame, and the looper would otherwise run those frames without end.
    init {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    /** All Compose roots currently attached (the activity content plus dialogs/popups, which have their own windows). */
    fun composeRoots(): List<ViewRootForTest> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // every window's root view (activity window, dialog windows, ...)
        windowRootViews().forEach(::walk)
        return roots
    }

    private fun windowRootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST") val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
        return names.mapNotNull { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View? }
            .ifEmpty { listOf(activity.window.decorView) }
    }

    // As Compose's own test rule does: snapshot writes are applied before the looper runs a frame.
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun idle() {
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) // a frame's time passes
        // As the test rule does before it reads the tree: what was composed is measured and placed, though the
        // view's own layout pass may not have come yet (new nodes would show empty bounds and take no taps).
        composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    /** The semantics tree (what accessibility and Compose tests see) of every root, as indented text. */
    fun dumpTree(): String = buildString {
        idle()
        for ((i, root) in composeRoots().withIndex()) {
            appendLine("root #$i ${root.view.javaClass.simpleName}, its window at " + origin(root.view.rootView).run { "$left,$top" })
            fun node(n: SemanticsNode, depth: Int) {
                val c = n.config
                val parts = mutableListOf<String>()
                c.getOrNull(SemanticsProperties.TestTag)?.let { parts += "tag=$it" }
                c.getOrNull(SemanticsProperties.Role)?.let { parts += "role=$it" }
                c.getOrNull(SemanticsProperties.Text)?.let { parts += "text=" + it.joinToString("|") { t -> "\"$t\"" } }
                c.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += "desc=$it" }
                if (c.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) parts += "clickable"
                val b = n.boundsInWindow
                append("  ".repeat(depth + 1)).append("node#${n.id} [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}] ")
                appendLine(parts.joinToString(" "))
                n.children.forEach { node(it, depth + 1) }
            }
            node(root.semanticsOwner.unmergedRootSemanticsNode, 0)
        }
    }

    /**
     * Finds the (merged) node showing [text], or "#N" the node of id N in the tree, and taps its centre with real
     * MotionEvents. A node still moving (an enter animation, a fling) or out of the window (empty bounds) is
     * waited for: a tap at its centre would hit something else, or nothing. One that never stands still is
     * pressed where it is at the end of the wait.
     */
    fun tap(text: String) = press(text) { idle() }

    /** A long press: the finger stays down on the node for 0.6 s (the long-press timeout is 400 ms). */
    fun hold(text: String) = press(text) { sleep(0.6) }

    private fun press(text: String, down: () -> Unit) {
        var last: androidx.compose.ui.geometry.Rect? = null
        for (i in 1..300) {
            idle()
            val (root, node) = composeRoots().firstNotNullOfOrNull { root ->
                (if (text.startsWith("#")) root.semanticsOwner.getAllSemanticsNodes(false).find { "#${it.id}" == text }
                    else findText(root.semanticsOwner.rootSemanticsNode, text))?.let { root to it }
            } ?: error("no node with text \"$text\"\n" + dumpTree())
            val b = node.boundsInRoot
            if (b.isEmpty || b != last && i < 300) {
                last = b
                continue
            }
            val x = (b.left + b.right) / 2f
            val y = (b.top + b.bottom) / 2f
            val t = SystemClock.uptimeMillis()
            val view = root.view
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            down()
            view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
            idle()
            return
        }
        error("\"$text\" is off the screen: scroll first\n" + dumpTree())
    }

    /** Types [value] into the text field that shows [label] (its text, label or placeholder), or the first field. */
    fun type(label: String, value: String) = field(label) { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }

    /** Presses the keyboard's action key (Search, Send, Done...) of the text field that shows [label]. */
    fun ime(label: String) = field(label) { it.config[SemanticsActions.OnImeAction].action!!.invoke() }

    private fun field(label: String, act: (SemanticsNode) -> Unit) {
        idle()
        for (root in composeRoots()) {
            act(findField(root.semanticsOwner.unmergedRootSemanticsNode, label) ?: continue)
            idle()
            return
        }
        error("no text field \"$label\"\n" + dumpTree())
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /** Answers the activity's last permission request with Allow: what it asked for is granted and the result delivered. */
    fun allow() {
        val request = shadowOf(activity).lastRequestedPermission
        if (request == null || request === answered) error("no permission request is waiting")
        answered = request
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
    }

    /**
     * Answers the open file picker (an attachment, a group photo) with [file], as the user's choice: as a device's
     * picker does, with a content URI whose provider gives the file's type (by its extension) and name.
     */
    fun pick(file: File) {
        val request = shadowOf(activity).nextStartedActivityForResult ?: error("no file picker is open")
        if (!file.isFile) error("no file $file")
        org.robolectric.Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val uri = Uri.Builder().scheme("content").authority(PickedFiles.AUTHORITY).path(file.absolutePath).build()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, android.content.Intent().setData(uri))
        idle()
    }

    /** The device's documents, as its file picker hands them on. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(uri.lastPathSegment)
        override fun query(uri: Uri, columns: Array<String>?, where: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(File(uri.path!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, where: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, where: String?, args: Array<String>?) = 0
        companion object { const val AUTHORITY = "com.solrabex.host.picked" }
    }

    /** Lets [seconds] pass, on the UI's clock and the wall clock, with frames running: the stand-ins' replies come in. */
    fun sleep(seconds: Double) {
        val start = System.currentTimeMillis()
        for (i in 1..(seconds * 1000 / 16).toInt()) {
            idle()
            Thread.sleep(maxOf(0, start + i * 16L - System.currentTimeMillis()))
        }
    }

    private fun findField(n: SemanticsNode, label: String): SemanticsNode? {
        if (SemanticsActions.SetText in n.config) {
            val texts = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
            if (label.isEmpty() || texts.any { label in it } || n.children.any { findText(it, label) != null }) return n
        }
        return n.children.firstNotNullOfOrNull { findField(it, label) }
    }

    /**
     * Drags a finger by [dx], [dy] pixels, in small real moves: from the middle of the activity's content, or from
     * the screen's point [at] (x, y) in the topmost window there.
     */
    fun swipe(dx: Float, dy: Float = 0f, at: FloatArray? = null) {
        idle()
        val (view, x, y) = if (at == null) composeRoots().first().view.let { Triple(it, it.width / 2f, it.height / 2f) }
        else windowRootViews().reversed().firstNotNullOfOrNull { w ->
            val o = origin(w)
            Triple(w, at[0] - o.left, at[1] - o.top).takeIf { it.second in 0f..w.width.toFloat() && it.third in 0f..w.height.toFloat() }
        } ?: error("no window at ${at[0]},${at[1]}")
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0))
            idle()
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        idle()
    }

    /** Where the window of root view [v] stands on the screen, by its gravity and offsets (a dialog's is centred). */
    private fun origin(v: View): Rect {
        val lp = v.layoutParams as? WindowManager.LayoutParams ?: return Rect()
        val screen = activity.window.decorView.run { Rect(0, 0, width, height) }
        return Rect().also { Gravity.apply(lp.gravity, v.width, v.height, screen, lp.x, lp.y, it) }
    }

    /** Presses the back key in the top window (a dialog's, else the activity's). */
    fun back() {
        idle()
        val top = windowRootViews().last()
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    private fun findText(n: SemanticsNode, text: String): SemanticsNode? {
        val texts = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        if (text in texts) return n
        return n.children.firstNotNullOfOrNull { findText(it, text) }
    }

    /** Draws the activity window (and any dialog windows on top) into a PNG. Needs @GraphicsMode(NATIVE). */
    fun screenshot(file: File): File {
        idle()
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        decor.draw(canvas)
        // dialogs live in their own windows: dim the activity, then draw each one on top, where its window stands
        for (v in windowRootViews()) if (v !== decor) {
            canvas.drawColor(0x66000000)
            canvas.save()
            val o = origin(v)
            canvas.translate(o.left.toFloat(), o.top.toFloat())
            v.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        /**
         * Robolectric ends each test by emptying the main looper's queue and the Choreographer's callbacks, but
         * Compose's AndroidUiDispatcher.Main (the default window Recomposer's dispatcher and frame clock) lives on
         * for the JVM. When a test ended with work waiting on it, its flags still say that its callback is
         * posted; it never posts again, so nothing recomposes. This posts the callback again, for the waiting work.
         */
        fun resumeUiDispatcher() {
            val d = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            fun <T> field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(d) as T
            val callback = field<Any>("dispatchCallback")
            synchronized(field<Any>("lock")) {
                if (field("scheduledTrampolineDispatch")) field<Handler>("handler").run { removeCallbacks(callback as Runnable); post(callback) }
                if (field("scheduledFrameDispatch")) d.choreographer.run { removeFrameCallback(callback as FrameCallback); postFrameCallback(callback) }
            }
        }
    }
}
