package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The modifier that sizes content as it expands or shrinks: [sizeAnimation] and [offsetAnimation]
 * run the change that [expand] or [shrink] gives, aligned by [alignment]; [currentAlignment] is
 * the alignment kept while the transition runs.
 */
class ExpandShrinkModifier(
    @JvmField val sizeAnimation: Any,
    @JvmField val offsetAnimation: Any,
    @JvmField val expand: MutableState<*>,
    @JvmField val shrink: MutableState<*>,
    @JvmField val alignment: androidx.compose.runtime.State<*>,
) : Modifier.Element {
    @JvmField var currentAlignment: Alignment? = null
}
