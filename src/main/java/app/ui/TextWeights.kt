/*
 * Shared font-weight constants: FontWeight Bold and ExtraBold, as static fields.
 */
package app.ui

import androidx.compose.ui.text.font.FontWeight

object TextWeights {
    @JvmField val bold = FontWeight.Bold
    @JvmField val extraBold = FontWeight.ExtraBold
}
