package app.ui

// Packed TextUnits: the unit type in bits 32..39, the value's float bits below.
object Coder {
    @JvmStatic fun sp(value: Double): Long = ComposeRuntimeAccess.sp(value)

    @JvmStatic fun sp(value: Int): Long = ComposeRuntimeAccess.sp(value.toDouble())

    @JvmStatic fun spInt(value: Int): Long = ComposeRuntimeAccess.sp(value.toDouble())

    @JvmStatic fun pack(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The Tools page (its restart lambda is SwitchableComposeLambda's default variant). */
    @JvmStatic
    fun content(vm: com.solrabex.viewmodel.MainViewModel, onClose: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        ComposableCalls.call(composer) { com.solrabex.ui.screens.ToolsScreen(vm) { onClose() } }

    @JvmStatic fun isUnspecified(packed: Long): Boolean = (packed and 0xFF00000000L) == 0L
}
