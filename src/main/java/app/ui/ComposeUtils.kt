/*
 * Static helpers: set equality and hashing under the java.util.Set contract, runtime forwards for
 * changed flags and modifier materializers, and IME extracted text built from a TextFieldValue.
 */
package app.ui

import androidx.compose.ui.Modifier

object ComposeUtils {
    /** A set equals any set of the same size holding the same elements (Guava's Sets.equalsImpl). */
    @JvmStatic
    fun setEquals(set: Set<*>, other: Any?): Boolean {
        // The same instance returns true before any element is touched.
        if (set === other) return true
        if (other !is Set<*>) return false
        // Once the sizes match, containsAll alone decides equality. A set that rejects null or
        // foreign elements may throw, which counts as unequal.
        return try {
            set.size == other.size && set.containsAll(other)
        } catch (e: NullPointerException) {
            false
        } catch (e: ClassCastException) {
            false
        }
    }

    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean = a == b

    /**
     * An order-free sum with null counted as 0, so equal sets hash equal. Overflow wraps.
     */
    @JvmStatic
    fun setHashCode(set: Set<*>): Int = set.sumOf { it?.hashCode() ?: 0 }

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)

    @JvmStatic
    fun changedFlags(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)

    @JvmStatic
    fun materializerOf(modifier: Modifier): Function3<Any?, Composer, Int, Unit> = ComposeRuntimeAccess.materializerOf(modifier)

    /** What the IME shows of [value] when it asks for the extracted text. */
    @JvmStatic
    fun toExtractedText(value: androidx.compose.ui.text.input.TextFieldValue): android.view.inputmethod.ExtractedText {
        val text = android.view.inputmethod.ExtractedText()
        text.text = value.text
        text.startOffset = 0
        text.partialEndOffset = value.text.length
        // -1 marks the whole text as sent, not a partial change.
        text.partialStartOffset = -1
        // min and max reorder a backward selection: 5..2 becomes start 2, end 5.
        text.selectionStart = value.selection.min
        text.selectionEnd = value.selection.max
        text.flags = if ('\n' in value.text) 0 else android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE
        return text
    }
}
