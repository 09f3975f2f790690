/*
 * Holds the empty Modifier as a field to start modifier chains.
 */
package app.ui

import androidx.compose.ui.Modifier

object wt1 {
    @JvmField val b: Modifier = Modifier
}
