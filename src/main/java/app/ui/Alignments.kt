/*
 * Exposes Compose alignments as static fields under several names. Many names share one value:
 * centerVertically and rowAlignment are both CenterVertically, and center, Center and boxAlignment
 * are all Center.
 */
package app.ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    /**
     * columnAlignment is Start, the same value as a Column's default horizontal alignment.
     */
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val boxAlignment: Alignment = Alignment.Center
}
