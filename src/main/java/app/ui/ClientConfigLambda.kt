/*
 * Routes each invoke call by the integer variant fixed at construction, so an instance always
 * takes the same branch. Most variants cast config and the argument to the types one library
 * helper expects and return that helper's result. Variant 9 instead treats the argument as an
 * Android Context and returns a newly configured WebView. Any number not listed, including
 * negatives, falls through to MonitoringEvent.a. An argument of the wrong type fails with a
 * ClassCastException at its cast.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.DefaultRequestKt
import io.ktor.client.plugins.api.MonitoringEvent
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.plugins.sse.SSEConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CodecsKt
import kotlinx.coroutines.internal.ExceptionsConstructorKt

/**
 * Function wrapper that, depending on [variant], hands [config] and the argument to one of several
 * library callbacks; variant 9 instead builds the WebView that hosts the bundled Ludo page.
 */
class ClientConfigLambda(
    val variant: Int,
    val config: Function1<*, *>
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (this.variant) {
            0 -> {
                // Variants 0 to 2 pass config to the SSE and WebSocket builder helpers; the
                // generic casts on config are unchecked, so a wrong lambda type only surfaces when
                // the helper calls it.
                return BuildersKt.w(this.config as Function1<SSEConfig?, Any?>?, o as SSEConfig?)
            }
            1 -> {
                return io.ktor.client.plugins.websocket.BuildersKt.l(this.config as Function1<WebSockets.Config?, Any?>?, o as WebSockets.Config?)
            }
            2 -> {
                return io.ktor.client.plugins.websocket.BuildersKt.o(this.config as Function1<HttpRequestBuilder?, Any?>?, o as HttpRequestBuilder?)
            }
            3 -> {
                return CodecsKt.a(this.config as Function1<CodecInput?, Any?>?, o as CodecInput?)
            }
            4 -> {
                // Variants 4, 5 and 6 all take a DefaultRequestBuilder and differ only in which
                // DefaultRequestKt helper receives it.
                return DefaultRequestKt.b(this.config as Function1<DefaultRequest.DefaultRequestBuilder?, Any?>?, o as DefaultRequest.DefaultRequestBuilder?)
            }
            5 -> {
                return DefaultRequestKt.c(this.config as Function1<DefaultRequest.DefaultRequestBuilder?, Any?>?, o as DefaultRequest.DefaultRequestBuilder?)
            }
            6 -> {
                return DefaultRequestKt.a(this.config as Function1<DefaultRequest.DefaultRequestBuilder?, Any?>?, o as DefaultRequest.DefaultRequestBuilder?)
            }
            7 -> {
                return ExceptionsConstructorKt.b(this.config as Function1<Throwable?, Any?>?, o as Throwable?)
            }
            8 -> {
                return HttpClientConfig.b(this.config as Function1<Any?, Any?>?, o)
            }
            9 -> {
                // The cast is non-nullable, so a null or non-Context argument throws here before
                // any view is created.
                val context = o as Context
                val webView = WebView(context)
                // JavaScript has to be on for the bridge added below to be callable from page
                // scripts, and DOM storage gives the page localStorage.
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.allowFileAccess = true
                webView.settings.useWideViewPort = true
                webView.settings.loadWithOverviewMode = true
                // File URLs can still load assets, but scripts in them cannot read other file URLs
                // or other origins.
                webView.settings.allowFileAccessFromFileURLs = false
                webView.settings.allowUniversalAccessFromFileURLs = false
                webView.settings.builtInZoomControls = false
                webView.settings.displayZoomControls = false
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // This colour shows before the page paints and wherever the page leaves areas
                // transparent.
                webView.setBackgroundColor(Color.parseColor("#1a0a3e"))
                // The bridge wraps config and is exposed to page scripts as the global object
                // Android; it is added before loadUrl so that the first page load already sees it.
                webView.addJavascriptInterface(LudoBridge(this.config), "Android")
                webView.webViewClient = LudoWebViewClient()
                // Loads ludo.html from the APK assets; the returned view is not yet attached to
                // any window.
                webView.loadUrl("file:///android_asset/ludo.html")
                return webView
            }
            else -> {
                return MonitoringEvent.a(this.config as Function1<Any?, Any?>?, o)
            }
        }
    }
}
