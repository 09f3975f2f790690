/*
 * Exposes fixed Alignment values as fields, read without going through the companion.
 */
package app.ui

import androidx.compose.ui.Alignment

// Alignment.Companion under its shrunk name.
object uj0 {
    /**
     * e to k align in two dimensions, while m, p and q each align on one axis only.
     */
    @JvmField val e: Alignment = Alignment.TopStart
    @JvmField val f: Alignment = Alignment.TopCenter
    @JvmField val i: Alignment = Alignment.Center
    @JvmField val k: Alignment = Alignment.BottomCenter
    @JvmField val m: Alignment.Vertical = Alignment.Top
    @JvmField val p: Alignment.Horizontal = Alignment.Start
    @JvmField val q: Alignment.Horizontal = Alignment.CenterHorizontally
}
