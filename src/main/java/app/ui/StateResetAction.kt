/*
 * Zero-argument action that applies one fixed update to state, chosen by kind. Many kinds set
 * false, true or null, 1 deletes the last character, 2 empties the text, 25 adds one to a number,
 * and any unlisted kind writes StateDefaults.initial.
 */
package app.ui

import androidx.compose.runtime.MutableState
import java.text.BreakIterator
import kotlin.jvm.functions.Function0

class StateResetAction(@JvmField val state: MutableState<Any?>, @JvmField val kind: Int) :
    Function0<kotlin.Unit> {
    override fun invoke(): Unit {
        when (kind) {
            0 -> state.value = false
            1 -> {
                // Remove the last user-perceived character
                if ((state.value as String).length > 0) {
                    // A character BreakIterator removes a whole user-perceived character: for "a👍"
                    // (length 3), last() is 3 and previous() is 1, leaving "a" rather than half a
                    // surrogate pair.
                    val it = BreakIterator.getCharacterInstance()
                    it.setText(state.value as String)


                    it.last()
                    val off = it.previous()

                    // With non-empty text a boundary always precedes the end, so the string is cut
                    // there.
                    if (off != BreakIterator.DONE) {
                        state.value = (state.value as String).substring(
                            startIndex = 0,
                            endIndex = off
                        )
                    }
                }
            }
            2 -> {
                state.value = ""
            }
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = false
            10 -> state.value = null
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = true
            14 -> state.value = false
            15 -> state.value = null
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = true
            19 -> state.value = true
            20 -> state.value = false
            21 -> state.value = false
            22 -> state.value = null
            23 -> state.value = null
            24 -> state.value = false
            // The value must be a Number; it is read as an Int, so 4 becomes 5.
            25 -> state.value = ((state.value as Number).toInt() + 1)
            26 -> state.value = false
            27 -> state.value = true
            28 -> state.value = true
            else -> {
                state.value = StateDefaults.initial
            }
        }
    }
}
