package app.ui

import androidx.compose.ui.text.font.FontSynthesis

/** FontStyle's equality on its Int value. */
object FontStyleUtil {
    @JvmStatic fun isSame(a: Int, b: Int): Boolean = a == b
}

/** FontSynthesis's equality and text on its Int value. */
object FontSynthesisUtil {
    @JvmStatic fun isSame(a: Int, b: Int): Boolean = a == b

    /** The name of the synthesis with value [value] (None 0, All 1, Weight 2, Style 3). */
    @JvmStatic fun describe(value: Int): String =
        listOf(FontSynthesis.None, FontSynthesis.All, FontSynthesis.Weight, FontSynthesis.Style)
            .getOrNull(value)?.toString() ?: "Invalid"
}
