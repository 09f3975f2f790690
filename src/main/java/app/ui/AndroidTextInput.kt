package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.text.input.TextFieldValue
import java.lang.ref.WeakReference

/**
 * The platform side of text input: [state] is the value last given to the IME, [sessions] the
 * input connections the IME opened, [inputMethodManager] the IME of the view.
 */
class AndroidTextInput(
    @JvmField var state: TextFieldValue,
    @JvmField val inputMethodManager: ImeAccess,
) {
    @JvmField val sessions = mutableListOf<WeakReference<ImeConnection>>()
}

/** The input method manager [imm] of [view]. */
class ImeAccess(@JvmField val imm: InputMethodManager, @JvmField val view: View)

/**
 * An input connection the IME opened: [value] is the text it edits, [isActive] until closed, and
 * in [monitorMode] the IME asked (under [requestToken]) to get the extracted text on each change.
 */
class ImeConnection(
    @JvmField var value: TextFieldValue,
    @JvmField var isActive: Boolean,
    @JvmField val monitorMode: Boolean,
    @JvmField val requestToken: Int,
)
