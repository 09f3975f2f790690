package app.ui

import androidx.compose.ui.platform.AbstractComposeView

typealias wl2 = AbstractComposeView

/** `q()`: disposes the view's composition. */
fun AbstractComposeView.q() = disposeComposition()
