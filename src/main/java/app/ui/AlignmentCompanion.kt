/*
 * Exposes Compose's center and vertical-center alignments as static fields.
 */
package app.ui

import androidx.compose.ui.Alignment

object AlignmentCompanion {
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}
