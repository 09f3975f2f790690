/*
 * A static helper that creates an integer snapshot state from its start value.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object MutableStates {
    @JvmStatic
    fun intState(value: Int): MutableIntState = mutableIntStateOf(value)
}
