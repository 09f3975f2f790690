/*
 * Composable two-argument lambda that forwards text-field parameters to mb1.b. On the full path it
 * shapes the outer modifier and picks one of two colors from colors by the highlighted flag,
 * turning that color into a brush. It also wraps the decoration parameters in a keyed
 * DecorationLambda and repacks the captured change flags for the call. The constructor captures
 * every parameter once, and each invoke only reads them.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda

class ComposableLambda(
    val label: Function2<Any?, Any?, Any?>?,
    val modifier: Modifier,
    val colors: TextFieldColors,
    val highlighted: Boolean,
    val changed1: Int,
    val changed2: Int,
    val text: String,
    val onTextChange: Function1<Any?, Any?>,
    val enabled: Boolean,
    val readOnly: Boolean,
    val textStyle: TextStyle,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val singleLine: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val visualTransformation: VisualTransformation,
    val interactionSource: MutableInteractionSource,
    val changed: Int,
    val placeholder: Function2<Any?, Any?, Any?>,
    val leadingIcon: Function2<Any?, Any?, Any?>,
    val trailingIcon: Function2<Any?, Any?, Any?>,
    val prefix: Function2<Any?, Any?, Any?>,
    val suffix: Function2<Any?, Any?, Any?>,
    val supportingText: Function2<Any?, Any?, Any?>,
    val shape: Shape,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        val composerScope = composer as Composer
        // The flags masked with 0xb must equal 2 and G() must return true for the branch that only
        // calls Y(). Any other flag value, such as 0 or 3, takes the full path and rebuilds the
        // modifier, brush and decoration.
        if (((flags as Number).toInt() and 0xb) == 2 && (composerScope as Composer).G()) {
            (composerScope as Composer).Y()
        } else {
            // With a label the field gets extra top padding before the minimum size is applied
            val fieldModifier = androidx.compose.foundation.layout.c.a(
                if (label != null) {
                    androidx.compose.foundation.layout.a.o(px2.a(modifier, true, a82.c), 0f, i82.b, 0f, 0f, 13)
                } else {
                    // Without a label the caller's modifier goes into the size step unchanged.
                    modifier
                },
                z72.c,
                z72.b,
            )
            val composerImpl = composerScope as Composer
            composerImpl.d0(-1885422187)
            // colors.j is used while highlighted and colors.i otherwise. The chosen color goes
            // through p43.v, and the brush is built from the resulting state's current value, not
            // from the raw color.
            val color = if (highlighted) colors.j else colors.i
            val colorState = p43.v(qz(color), composerImpl)
            composerImpl.u(false)
            // The Color is unwrapped to its packed bits as a Long so l53 can build the brush from
            // it.
            val currentColor = (colorState.value as androidx.compose.ui.graphics.Color).value.toLong()
            val brush = l53(currentColor)
            // The decoration is a composable lambda under a fixed key. It captures the same text,
            // label, slots, colors, shape and change flags, so those values reach both mb1.b and
            // DecorationLambda.
            val decoration = yp3.m(
                composerScope,
                1474611661,
                DecorationLambda(
                    text, enabled, singleLine, visualTransformation, interactionSource, highlighted, label,
                    placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, colors, changed,
                    changed1, changed2, shape,
                ),
            )
            // Change flags for mb1.b are rebuilt from the captured ones. changed keeps only the
            // bits in 0xfc7e, and changed1 is shifted left by three and masked into four groups.
            // For example, changed1 = 0x80000 becomes 0x400000, which lands in the 0x1c00000
            // group.
            val maskedChanged = changed and 0xfc7e
            val shifted = changed1 shl 3
            // The high word always carries 0x30000, and changed2 supplies bits 10 to 12. So
            // changed2 = 2 gives 0x400, and with changed1 = 0 the total is 0x30400.
            val changedHigh = (changed1 shr 27 and 0xe) or 0x30000 or (changed1 shr 9 and 0x70) or
                (changed2 shl 9 and 0x1c00)
            mb1.b(
                text, onTextChange, fieldModifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, visualTransformation, null, interactionSource, brush, decoration,
                composerScope,
                maskedChanged or (0x380000 and shifted) or (0x1c00000 and shifted) or (0xe000000 and shifted) or
                    (shifted and 0x70000000),
                changedHigh,
                4096,
            )
        }
        return Unit
    }
}
