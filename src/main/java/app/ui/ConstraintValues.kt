/*
 * Reads single width or height bounds out of a Long-packed Constraints, and packs a Constraints
 * back into its Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.unit.Constraints

/** The bounds of packed Constraints. */
object ConstraintValues {
    /**
     * Each getter wraps the Long back into Constraints before reading, so pack followed by a
     * getter returns the original bound. An unbounded maximum reads as Constraints.Infinity.
     */
    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    /** [constraints] packed. */
    @JvmStatic fun pack(constraints: Constraints): Long = constraints.value
}
