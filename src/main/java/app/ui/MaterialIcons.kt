/*
 * Holds fixed Compose alignments used to place content in boxes, rows and columns.
 */
package app.ui

import androidx.compose.ui.Alignment

// Alignments, despite the name.
object MaterialIcons {
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    /**
     * The same value as centerVertically, under a second name.
     */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val alternateColumnAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
    /**
     * The same value as columnAlignment: both are Start.
     */
    @JvmField val horizontalAlignment: Alignment.Horizontal = Alignment.Start
}
