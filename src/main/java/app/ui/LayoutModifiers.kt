package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutModifiers {
    // The materializer takes a SkippableUpdater<ComposeUiNode>, a type Kotlin callers can't name.
    @JvmStatic fun materializerOf(m: Modifier): (Any?, Composer, Int) -> Unit = ComposeRuntimeAccess.materializerOf(m)
}
