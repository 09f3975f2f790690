package app.ui

import androidx.compose.ui.Modifier

object NodeStacks {
    /** The last node of [stack], taken off it; null when there is none. */
    @JvmStatic fun pop(stack: NodeVector?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
}
