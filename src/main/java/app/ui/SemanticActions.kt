/*
 * Gathers Compose's text field semantics action keys under shorter names.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsActions

/** The semantics action keys of a text field. */
object SemanticActions {
    /**
     * The key for replacing the whole text, unlike insertText, which inserts at the cursor.
     */
    val setText = SemanticsActions.SetText
    val insertText = SemanticsActions.InsertTextAtCursor
    val setSelection = SemanticsActions.SetSelection
    val performImeAction = SemanticsActions.OnImeAction
    val click = SemanticsActions.OnClick
    val longClick = SemanticsActions.OnLongClick
    val copyText = SemanticsActions.CopyText
    val cutText = SemanticsActions.CutText
    val pasteText = SemanticsActions.PasteText
}
