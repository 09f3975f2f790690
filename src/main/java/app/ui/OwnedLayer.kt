@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadCapablePlaceable

/** The layout node whose chain this placeable belongs to. */
internal val LookaheadCapablePlaceable.ownerNode: LayoutNode get() = layoutNode
