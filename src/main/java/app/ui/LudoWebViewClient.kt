package app.ui

import android.webkit.WebViewClient

/** Keeps the Ludo page's own navigation inside the WebView. */
class LudoWebViewClient : WebViewClient()
