/*
 * A string callback that stores each incoming value in state and then forwards it to callback.
 */
package app.ui

import androidx.compose.runtime.MutableState

class ValueSink(
    val callback: (String) -> Unit,
    val state: MutableState<String>,
    val mode: Int,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Every branch writes state before calling callback, so the callback already sees the new
        // value in state.
        when (mode) {
            0 -> {
                state.value = it
                callback(it)
            }
            1 -> {
                state.value = it
                callback(it)
            }
            else -> {
                state.value = it
                callback(it)
            }
        }
    }
}
