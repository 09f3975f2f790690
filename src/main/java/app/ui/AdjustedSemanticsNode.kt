package app.ui

import android.graphics.Rect

/**
 * Holds a semantics node together with a separate Rect; this class does not compare or adjust
 * them.
 */
class AdjustedSemanticsNode(
    val semanticsNode: SemanticsNode,
    val adjustedBounds: Rect,
)
