package app.ui

import androidx.compose.ui.Modifier

object ComposeUtils {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)

    @JvmStatic
    fun changedFlags(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)

    @JvmStatic
    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)
}
