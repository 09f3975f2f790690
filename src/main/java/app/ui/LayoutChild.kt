@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui

import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner

fun AlignmentLinesOwner.flags(): AlignmentLines = alignmentLines

/** Whether the parent read the child's alignment lines while placing it. */
var AlignmentLines.used: Boolean
    get() = usedDuringParentLayout
    set(value) { usedDuringParentLayout = value }

/** [used] as of the parent's last layout. */
var AlignmentLines.previouslyUsed: Boolean
    get() = previousUsedDuringParentLayout
    set(value) { previousUsedDuringParentLayout = value }

/** Whether the parent read the child's alignment lines while measuring it. */
var AlignmentLines.active: Boolean
    get() = usedDuringParentMeasurement
    set(value) { usedDuringParentMeasurement = value }
