package androidx.compose.foundation.layout

import app.ui.ComposeRuntimeAccess
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// BoxScopeInstance under its shrunk name; a is the instance.
object b {
    @JvmField val a = this

    fun align(m: Modifier, alignment: Alignment): Modifier = ComposeRuntimeAccess.align(m, alignment)
}
