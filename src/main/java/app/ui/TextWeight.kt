/*
 * Holds one font-weight constant, material Bold, under the name emphasis.
 */
package app.ui

import androidx.compose.ui.text.font.FontWeight

object TextWeight {
    // Card titles.
    @JvmField val emphasis = FontWeight.Bold
}
