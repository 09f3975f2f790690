/*
 * Wraps two floats, x then y, into a Compose Velocity value.
 */
package app.ui

import androidx.compose.ui.unit.Velocity

object VectorPacking {
    fun pack(x: Float, y: Float): Velocity = Velocity(x, y)
}
