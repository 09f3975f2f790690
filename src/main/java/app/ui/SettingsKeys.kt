/*
 * Sets Compose semantics properties on a receiver through static helpers, and keeps an array of
 * property references that callers index by position. The helpers write these properties: setTag
 * writes the content description, setLevel writes the role, and hideSoftwareKeyboard, like
 * disabled, marks the node disabled.
 */
package app.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.editableText
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.imeAction
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.textSelectionRange
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange
import kotlin.reflect.KProperty

/** The semantics properties that the fragments set, and their delegated-properties table. */
object SettingsKeys {
    /** The semantics extension properties in the order the fragments index them (2 pane title, 12-14 text field). */
    @Suppress("DEPRECATION")
    @JvmField
    val properties: Array<KProperty<*>> = arrayOf(
        SemanticsPropertyReceiver::stateDescription,
        SemanticsPropertyReceiver::progressBarRangeInfo,
        SemanticsPropertyReceiver::paneTitle,
        SemanticsPropertyReceiver::liveRegion,
        SemanticsPropertyReceiver::focused,
        SemanticsPropertyReceiver::isContainer,
        SemanticsPropertyReceiver::isTraversalGroup,
        SemanticsPropertyReceiver::traversalIndex,
        SemanticsPropertyReceiver::horizontalScrollAxisRange,
        SemanticsPropertyReceiver::verticalScrollAxisRange,
        SemanticsPropertyReceiver::role,
        SemanticsPropertyReceiver::testTag,
        SemanticsPropertyReceiver::editableText,
        SemanticsPropertyReceiver::textSelectionRange,
        SemanticsPropertyReceiver::imeAction,
    )

    @JvmStatic
    fun disabled(receiver: SemanticsPropertyReceiver) {
        // Adds the value-less Disabled mark, so calling it again leaves the semantics the same.
        receiver.disabled()
    }

    @JvmStatic
    fun setTag(receiver: SemanticsPropertyReceiver, tag: String) {
        // Accessibility services read this as the node's spoken label; the test tag is left unset.
        receiver.contentDescription = tag
    }

    @JvmStatic
    fun setLevel(receiver: SemanticsPropertyReceiver, role: Role) {
        // The role decides how services describe the node, for example Role.Button.
        receiver.role = role
    }

    /** Marks a text field that is not enabled: the node is disabled. */
    @JvmStatic
    fun hideSoftwareKeyboard(receiver: SemanticsPropertyReceiver) {
        receiver.disabled()
    }

    @JvmStatic
    fun setLayoutProvider(receiver: SemanticsPropertyReceiver, action: (MutableList<androidx.compose.ui.text.TextLayoutResult>) -> Boolean) {
        // A null label leaves the action unlabeled; the action adds the current layout result to
        // the list and returns whether it could.
        receiver.getTextLayoutResult(null, action)
    }
}
