/*
 * Packs two floats into one Long through Compose's packFloats, x high, y low.
 */
package app.ui

import androidx.compose.ui.util.packFloats

object FloatPacking {
    fun pack(x: Float, y: Float): Long = packFloats(x, y)
}
