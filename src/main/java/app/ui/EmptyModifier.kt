package app.ui

import androidx.compose.ui.Modifier

// The empty Modifier, also used as a type by its callers.
object EmptyModifier : Modifier by Modifier {
    @JvmField val instance: EmptyModifier = this
}
