/*
 * Reads the x and y components of a Compose unit Velocity.
 */
package app.ui

import androidx.compose.ui.unit.Velocity

object PackedVector {
    fun x(velocity: Velocity): Float = velocity.x

    fun y(velocity: Velocity): Float = velocity.y
}
