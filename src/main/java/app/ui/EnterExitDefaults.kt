package app.ui

import androidx.compose.ui.unit.IntSize

object EnterExitDefaults {
    /** The spring that enter/exit size changes run on: critically damped, medium-low stiffness. */
    @JvmField val defaultSpring: SpringSpec<*> = SpringSpec(1f, 400f, IntSize(1, 1))
}
