package app.ui

import androidx.compose.ui.focus.FocusRequesterModifierNode
import androidx.compose.ui.focus.requestFocus

/** The request-focus action of a focusable node (kind 12): asks focus for [node]. */
fun ToggleEnabledAction(kind: Int, node: FocusRequesterModifierNode): () -> Boolean = { node.requestFocus() }
