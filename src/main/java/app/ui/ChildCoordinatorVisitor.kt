/*
 * For a placed child, lays its children out again when its alignment lines are dirty, records each
 * of its lines in the differ against its inner coordinator, then climbs the wrappedBy chain up to
 * the owner's inner coordinator.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import kotlin.jvm.internal.Lambda

internal class ChildCoordinatorVisitor (@JvmField val differ: AlignmentLinesState)
    : Lambda<Unit>(1), (AlignmentLinesNode) -> Unit {
    override fun invoke(childOwner: AlignmentLinesNode) {
        if (childOwner.isPlaced()) {
            if (childOwner.alignmentLines().dirty) {
                childOwner.layoutChildren()
            }

            val layoutResults = childOwner.alignmentLines().lineMap
            for (entry in layoutResults.entries) {
                differ.addAlignmentLine(entry.key, entry.value, childOwner.innerCoordinator())
            }

            // Each coordinator between the child and the owner re-adds the lines it holds, at its
            // own position; an unplaced child is skipped entirely.
            var nextUp = childOwner.innerCoordinator().wrappedBy!!
            while (nextUp != (differ.owner as AlignmentLinesNode).innerCoordinator()) {
                val subLayoutResults = differ.alignmentLinesOf(nextUp)
                for (item in subLayoutResults.keys) {
                    differ.addAlignmentLine(item, differ.positionOf(nextUp, item), nextUp)
                }
                nextUp = nextUp.wrappedBy!!
            }
        }
    }
}
