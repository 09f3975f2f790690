package app.ui

import android.webkit.JavascriptInterface

/** What the Ludo page tells the app (window.Android.postMessage): handed to the host's callback. */
class LudoBridge(val config: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    @JavascriptInterface
    fun postMessage(message: String) {
        (config as (Any?) -> Any?)(message)
    }
}
