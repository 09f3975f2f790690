/*
 * Fills a semantics receiver for a text field: the IME action comes from the ImeOptions, the
 * editable text from the TransformedText and the selection from the TextFieldValue. Each action is
 * built from textDelegate, the flags and related fields, wrapped in a LabeledAction with a null
 * first argument, and set on the receiver viewed as SemanticsConfiguration. Click, long click,
 * text, selection and IME actions are always set. Copy, cut and paste depend on the selection and
 * on singleLine and readOnly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.ui

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import kotlin.jvm.internal.Lambda

/**
 * Semantics block for a text field: sets the IME action, text and selection,
 * and registers the editing actions.
 */
class TextFieldSemantics(
    val textFieldState: ImeOptions,
    val textFieldValue: TransformedText,
    val selectionRange: TextFieldValue,
    val singleLine: Boolean,
    val readOnly: Boolean,
    val textDelegate: LegacyTextFieldState,
    val clipboardManager: OffsetMapping,
    val focusRequester: TextFieldSelectionManager,
    val offsetMapping: FocusRequester,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The receiver is cast both to SemanticsPropertyReceiver and to SemanticsConfiguration (see below), so it must
     * be both. Otherwise a ClassCastException is thrown.
     */
    override fun invoke(receiver: Any?): Any? {
        val zx = receiver as SemanticsPropertyReceiver
        val textFieldState = this.textFieldState
        val imeAction = textFieldState.imeAction
        // The three values are stored through PreferenceDelegates, each given its entry of
        // SettingsKeys.properties by a fixed index.
        val properties = SettingsKeys.properties
        PreferenceDelegates.imeActionKey.setValue(zx, properties[14], ImeActionValue(imeAction))
        PreferenceDelegates.editableTextKey.setValue(zx, properties[12], textFieldValue.text)
        val selection = selectionRange.selection
        PreferenceDelegates.selectionKey.setValue(zx, properties[13], TextRangeValue(selection))
        val singleLine = this.singleLine
        // singleLine gates three steps here: this call runs when it is false, while cut and paste
        // need it true.
        if (!singleLine) {
            SettingsKeys.hideSoftwareKeyboard(zx)
        }
        val textDelegate = this.textDelegate
        SettingsKeys.setLayoutProvider(zx, LayoutResultGetter(textDelegate, 1))
        val readOnly = this.readOnly
        // setText and insertText capture readOnly, singleLine, textDelegate and the receiver;
        // insertText also gets selectionRange.
        val setText = SetTextAction(readOnly, singleLine, textDelegate, zx)
        val config = zx as SemanticsConfiguration
        config.set(SemanticActions.setText, LabeledAction(null, setText))
        val insertText = InsertTextAction(this.readOnly, this.singleLine, textDelegate, zx, selectionRange)
        config.set(SemanticActions.insertText, LabeledAction(null, insertText))
        val focusRequester = this.focusRequester
        // SelectionAction gets the OffsetMapping held in clipboardManager and the
        // TextFieldSelectionManager held in focusRequester.
        val setSelection = SelectionAction(clipboardManager, focusRequester, textDelegate, selectionRange, this.singleLine)
        config.set(SemanticActions.setSelection, LabeledAction(null, setSelection))
        val imeHandler = ActionDispatcher(6, textDelegate, textFieldState)
        config.set(SemanticActions.performImeAction, LabeledAction(null, imeHandler))
        // The click action gets the FocusRequester held in offsetMapping.
        val click = TapToFocusAction(textDelegate, offsetMapping, readOnly)
        config.set(SemanticActions.click, LabeledAction(null, click))
        // Long click, copy, cut and paste all use ClipboardAction with the same focusRequester and
        // differ only in the number passed.
        val longClick = ClipboardAction(focusRequester, 1)
        config.set(SemanticActions.longClick, LabeledAction(null, longClick))
        // Copy and cut only make sense with a non-empty selection.
        if (!TextRangeValue.isCollapsed(selection)) {
            val copy = ClipboardAction(focusRequester, 2)
            config.set(SemanticActions.copyText, LabeledAction(null, copy))
            // A collapsed selection such as 4..4 sets neither copy nor cut; 2..7 sets copy, and
            // also cut when singleLine is true and readOnly is false.
            if (singleLine && !readOnly) {
                val cut = ClipboardAction(focusRequester, 3)
                config.set(SemanticActions.cutText, LabeledAction(null, cut))
            }
        }
        // Paste ignores the selection and is set even when the selection is collapsed.
        if (singleLine && !readOnly) {
            val paste = ClipboardAction(focusRequester, 0)
            config.set(SemanticActions.pasteText, LabeledAction(null, paste))
        }
        return Unit
    }
}
