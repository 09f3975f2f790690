/*
 * An edit command that sets a text buffer's selection from two offsets. Both offsets are clamped
 * to the buffer length, and the pair is ordered before use. Two commands are equal when both
 * offsets match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer

class SetSelectionCommand(
    val start: Int,
    val end: Int,
) : EditCommand {
    /**
     * Each offset is coerced into 0..length, and the smaller one always goes first. Example: start
     * 8 and end 2 on a 5-character buffer clamp to 5 and 2, giving setSelection(2, 5). Equal
     * offsets take the else branch and set a collapsed cursor.
     */
    override fun applyTo(buffer: EditingBuffer) {
        val length = buffer.length
        val clampedStart = start.coerceIn(0, length)
        val length2 = buffer.length
        val clampedEnd = end.coerceIn(0, length2)
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd)
        } else {
            buffer.setSelection(clampedEnd, clampedStart)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetSelectionCommand) {
            return false
        }
        if (this.start != other.start) {
            return false
        }
        return end == other.end
    }
    /**
     * Worked hash: start 2 and end 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = start * 31 + end
    override fun toString(): String {
        val sBuilder = StringBuilder("SetSelectionCommand(start=").append(start).append(", end=")
        return ComposeHelper.finish(sBuilder, end, ')')
    }
}
