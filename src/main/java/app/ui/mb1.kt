/*
 * Forwards BasicTextField calls made with an explicit composer, and turns an ARGB Long into the
 * packed value of a Color.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** foundation BasicTextField. */
object mb1 {
    /**
     * changed and changed1 are accepted but not forwarded; only the composer and the default mask
     * reach ComposableCalls.basicTextField, while decorationBox passes through untyped.
     */
    fun b(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: VisualTransformation?,
        onTextLayout: Function1<*, *>?, interactionSource: MutableInteractionSource?, cursorBrush: Brush?,
        decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = ComposableCalls.basicTextField(
        value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine,
        maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox,
        composer, default,
    )

    /**
     * Color(Long) reads the low 32 bits as an sRGB ARGB value and packs them into the high 32 bits
     * of its ULong; toLong keeps those bits, so 0xFF000000 becomes 0xFF000000 shifted left 32,
     * which reads as a negative Long.
     */
    @JvmStatic fun e(argb: Long): Long = Color(argb).value.toLong()
}
