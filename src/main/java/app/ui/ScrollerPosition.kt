package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue

/** A text field's scroll position: [offset] scrolled, of at most [maximum]. */
class ScrollerPosition(initialOffset: Float = 0f) {
    var offset by mutableFloatStateOf(initialOffset)
    var maximum by mutableFloatStateOf(0f)

    /** The direction the field scrolls in. */
    @JvmField val state = androidx.compose.runtime.mutableStateOf(Orientation.Vertical)
}

/** Whether the text field can scroll: kind 1 backward (scrolled past the start), else forward (short of the end). */
class ScrollCapabilityCheck(val position: ScrollerPosition, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean =
        if (kind == 1) position.offset > 0f else position.offset < position.maximum
}
