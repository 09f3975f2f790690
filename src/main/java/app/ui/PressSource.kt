/*
 * An interaction that carries the PressDown it was made from.
 */
package app.ui

import androidx.compose.foundation.interaction.Interaction

class PressSource(
    @JvmField val press: PressDown,
) : Interaction
