/*
 * Unwraps Long-packed Constraints to read single bounds, and whether the height is bounded.
 */
package app.ui

import androidx.compose.ui.unit.Constraints

/** The parts of packed layout constraints. */
object ConstraintsUtil {
    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    /**
     * This is false only when maxHeight is Constraints.Infinity.
     */
    @JvmStatic fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight
}
