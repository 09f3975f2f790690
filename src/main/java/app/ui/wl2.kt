package app.ui

import androidx.compose.ui.platform.AbstractComposeView

/** `q()`: disposes the view's composition. */
fun AbstractComposeView.q() = disposeComposition()
