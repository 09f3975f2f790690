package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

/** The colours of a switch's thumb, track and border in each state. */
interface SwitchColors {
    @Composable
    fun thumbColor(state: ToggleableState): State<Color>

    @Composable
    fun trackColor(enabled: Boolean, state: ToggleableState): State<Color>

    @Composable
    fun borderColor(enabled: Boolean, state: ToggleableState): State<Color>
}
