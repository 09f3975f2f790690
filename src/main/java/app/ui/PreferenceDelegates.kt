package app.ui

import androidx.compose.ui.semantics.SemanticsProperties

/** The semantics property keys behind the receiver's delegated properties. */
object PreferenceDelegates {
    val enabledDelegate = SemanticsProperties.Focused
    val imeActionKey = SemanticsProperties.ImeAction
    val editableTextKey = SemanticsProperties.EditableText
    val selectionKey = SemanticsProperties.TextSelectionRange
}
