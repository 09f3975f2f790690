package app.ui

import androidx.compose.ui.unit.dp

/** Sizes of a switch. */
object SwitchTokens {
    val StateLayerSize = 40.0.dp
}
