package app.ui

import androidx.compose.ui.Modifier

// The layout's content materializer under the friend card's name for it.
object ModifierLocalMap {
    @JvmStatic
    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)
}
