/*
 * Named Compose font weights for shared use; four of the five are Bold.
 */
package app.ui

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val Bold = FontWeight.Bold
    @JvmField val bold = FontWeight.Bold
    @JvmField val medium = FontWeight.Medium

    // Dialog and menu titles.
    @JvmField val heading = FontWeight.Bold
    @JvmField val titleWeight = FontWeight.Bold
}
