@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView

object LayoutNodeOwners {
    /** The owner (the compose view) that [layoutNode] is attached to. */
    @JvmStatic
    fun requireOwner(layoutNode: LayoutNode): Any = layoutNode.requireOwner()
}

/** The compose view's `onSemanticsChange`: tells accessibility that the semantics tree changed. */
fun View.w() = (this as AndroidComposeView).onSemanticsChange()
