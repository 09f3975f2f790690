package app.ui

import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

/** The bring-into-view parent that an ancestor provides; none by default. */
object ParentLocal {
    @JvmField
    val key: ProvidableModifierLocal<NodeParentLink?> = modifierLocalOf { null }
}
