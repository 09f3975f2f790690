/*
 * Five corner-based shape sizes, each defaulting to DefaultShapes, so callers override only the
 * sizes they need.
 */
package app.ui

import androidx.compose.foundation.shape.CornerBasedShape

data class Shapes(
    val extraSmall: CornerBasedShape = DefaultShapes.extraSmall,
    val small: CornerBasedShape = DefaultShapes.small,
    val medium: CornerBasedShape = DefaultShapes.medium,
    val large: CornerBasedShape = DefaultShapes.large,
    val extraLarge: CornerBasedShape = DefaultShapes.extraLarge
)
