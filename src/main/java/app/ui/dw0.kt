package app.ui

import androidx.compose.ui.Modifier

object dw0 {
    @JvmStatic
    fun N(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)

    @JvmStatic
    fun S(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)
}
