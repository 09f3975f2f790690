@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.node.NodeCoordinator

/** A measure pass whose layout has alignment lines. */
internal interface AlignmentLinesNode {
    fun isPlaced(): Boolean
    fun alignmentLines(): AlignmentLinesState
    fun layoutChildren()
    fun innerCoordinator(): NodeCoordinator
}
