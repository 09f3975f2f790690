/*
 * Modifier node that stores a horizontal cross-axis alignment for its child in
 * RowColumnParentData; the file-level suppression lets it reach those internal layout types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.CrossAxisAlignment.HorizontalCrossAxisAlignment
import androidx.compose.foundation.layout.RowColumnParentData

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

class HorizontalGravityNode(var horizontal: Alignment.Horizontal) : Modifier.Node(), ParentDataModifierNode {
    override fun Density.modifyParentData(parentData: Any?): Any {
        // Keeps parent data that other modifiers already set and changes only the alignment;
        // otherwise it starts a new instance.
        return (parentData as? RowColumnParentData ?: RowColumnParentData()).apply {
            this.crossAxisAlignment = HorizontalCrossAxisAlignment(horizontal)
        }
    }
}
