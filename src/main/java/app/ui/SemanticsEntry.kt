package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode

/** The node's bounds in its window. */
fun SemanticsNode.bounds(): Rect = boundsInWindow
