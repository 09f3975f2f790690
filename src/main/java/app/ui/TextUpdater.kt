/*
 * Input callback for a string state: mode 0 drops any whole edit over 500 characters and keeps the
 * old text, while other modes store the input uppercased.
 */
package app.ui

import androidx.compose.runtime.MutableState

class TextUpdater(private val state: MutableState<String>, private val mode: Int) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        when (mode) {
            0 -> {
                if (p1.length <= 500) {
                    state.value = p1
                }
            }
            else -> {
                state.value = p1.uppercase()
            }
        }
    }
}
