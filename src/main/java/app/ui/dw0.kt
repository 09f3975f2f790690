package app.ui

import androidx.compose.ui.Modifier

object dw0 {
    @JvmStatic
    fun N(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)

    @JvmStatic
    fun S(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)

    fun BottomBar(current: Any, onSelect: Function1<*, *>, dark: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        ShellDialogs.BottomBar(current, onSelect, dark, modifier, composer)

    fun FloatingOverlay(composer: Composer, changed: Int) = ComposableCalls.call(composer) { com.solrabex.ui.screens.FloatingOverlay() }

    fun GlobalDialogs(composer: Composer, changed: Int) = ComposableCalls.call(composer) { com.solrabex.ui.screens.GlobalDialogs() }
}
