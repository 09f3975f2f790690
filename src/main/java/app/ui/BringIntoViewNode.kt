@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequesterNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatingNode

/** Lets [handle] bring this node into view: foundation's requester node, which reads its own coordinates. */
class BringIntoViewNode(handle: BringIntoViewHandle) : DelegatingNode() {
    init {
        delegate(BringIntoViewRequesterNode(handle.requester))
    }

    fun onGloballyPositioned(coordinates: LayoutCoordinates) = Unit
}
