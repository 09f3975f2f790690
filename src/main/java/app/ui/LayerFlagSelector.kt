@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import kotlin.jvm.internal.Lambda

/** Picks one of two values of a node's `C` holder depending on [isPositionChange]. */
internal class LayerFlagSelector(@JvmField val isPositionChange: Boolean) :
    Lambda<Any?>(1), (androidx.compose.ui.node.LayoutNode) -> Any? {

    /**
     * Reads the holder on every call, so later changes to C show through.
     */
    override fun invoke(node: androidx.compose.ui.node.LayoutNode): Any? =
        if (isPositionChange) node.C.f else node.C.c
}
