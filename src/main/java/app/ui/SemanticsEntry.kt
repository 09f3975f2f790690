package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode

/** A node of the semantics tree, as the accessibility ordering sorts it. */
typealias SemanticsEntry = SemanticsNode

/** The node's bounds in its window. */
fun SemanticsNode.bounds(): Rect = boundsInWindow
