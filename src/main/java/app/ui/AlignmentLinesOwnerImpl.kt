@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.node.AlignmentLinesOwner

/** The owner of the parent's alignment lines, null at the root. */
internal fun AlignmentLinesOwner.parentAlignmentLinesOwner(): AlignmentLinesOwner? = parentAlignmentLinesOwner
