package app.ui

import androidx.compose.ui.Modifier

/** The modifier that moves content as it slides in ([slideIn]) or out ([slideOut]) by [animation]. */
class SlideModifier(
    @JvmField val animation: Any,
    @JvmField val slideIn: MutableState<*>,
    @JvmField val slideOut: MutableState<*>,
) : Modifier.Element
