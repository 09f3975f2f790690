@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.NodeCoordinator

/**
 * The alignment lines of [owner]'s layout: [lineMap] holds each line's position, and [dirty]
 * tells that they must be computed again.
 */
internal abstract class AlignmentLinesState(@JvmField val owner: AlignmentLinesNode) {
    @JvmField var dirty = true
    @JvmField val lineMap = mutableMapOf<AlignmentLine, Int>()

    /** Adds [line] at [position] in [coordinator], carried up to the owner's coordinates. */
    abstract fun addAlignmentLine(line: AlignmentLine, position: Int, coordinator: NodeCoordinator)

    /** The lines that [coordinator]'s own layout gives. */
    abstract fun alignmentLinesOf(coordinator: NodeCoordinator): Map<AlignmentLine, Int>

    /** The position of [line] in [coordinator]. */
    abstract fun positionOf(coordinator: NodeCoordinator, line: AlignmentLine): Int
}
