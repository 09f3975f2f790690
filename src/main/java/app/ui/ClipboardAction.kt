@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.foundation.text.selection.TextFieldSelectionManager

/** A text field's selection actions: kind 0 paste, 1 long click (selection mode), 2 copy, 3 cut. */
class ClipboardAction(private val manager: TextFieldSelectionManager, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        when (kind) {
            0 -> manager.paste()
            1 -> manager.enterSelectionMode()
            2 -> manager.copy()
            else -> manager.cut()
        }
        return true
    }
}
