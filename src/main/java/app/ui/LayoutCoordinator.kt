@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LookaheadCapablePlaceable

internal abstract class LayoutCoordinator : Placeable(), MeasureScope {
    @JvmField
    var isPlaced: Boolean = false

    override var isLookingAhead: Boolean = false

    abstract val isValid: Boolean

    override fun get (alignmentLine: AlignmentLine): Int {
        // Int.MIN_VALUE marks an unknown line; invalid coordinators and absent lines both return
        // it rather than adding the offset.
        if (!isValid) return Int.MIN_VALUE
        val lineValue = getAlignmentLineValue(alignmentLine)
        if (lineValue == Int.MIN_VALUE) return Int.MIN_VALUE
        // A vertical line moves with the offset's x; the lower 32 bits of the packed offset hold its y
        return lineValue + if (alignmentLine is VerticalAlignmentLine) {
            apparentToRealOffset.x
        } else {
            (apparentToRealOffset and 0xffffffffL).toInt()
        }
    }

    abstract val layoutModifierNode: Modifier.Node?

    abstract fun getAlignmentLineValue (line: AlignmentLine): Int

    abstract val layoutNode: androidx.compose.ui.node.LayoutNode

    abstract val innerCoordinator: LayoutCoordinator

    abstract val packedSize: Long

    abstract val parentCoordinator: LayoutCoordinator?

    abstract fun invalidateLayer()

	companion object {
		/**
		 * Notifies the node's own alignment lines when the parent layer belongs to another
		 * node, otherwise the alignment lines of the parent owner, if any.
		 */
		@JvmStatic
		fun LookaheadCapablePlaceable.notifyAlignmentsChanged() {
			val node = ownerNode
			if (parent?.ownerNode != node) {
				node.C.n.alignmentLines.onAlignmentsChanged()
			} else {
				// Same owner node, so the parent owner's lines are notified instead; nothing
				// happens when there is none.
				val owner = node.C.n.parentAlignmentLinesOwner()
				if (owner != null) {
					(owner as AlignmentLinesOwner).alignmentLines?.onAlignmentsChanged()
				}
			}
		}
	}
}
