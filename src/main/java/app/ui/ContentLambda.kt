/*
 * Composable two-argument lambda that builds the inner field content as a keyed ContentLambdaInner
 * and passes it to the captured decorator. When the masked flags equal 2 and G() returns true, it
 * only calls Y().
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val decorator: Function3<Any?, Any?, Any?, Any?>,
    val changed: Int,
    val fieldState: he3,
    val textStyle: TextStyle,
    val maxLines: Int,
    val minLines: Int,
    val scrollState: yd3,
    val value: pe3,
    val visualTransformation: VisualTransformation,
    val firstModifier: Modifier,
    val secondModifier: Modifier,
    val thirdModifier: Modifier,
    val fourthModifier: Modifier,
    val requester: il,
    val manager: be3,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onTextLayout: Function1<Any?, Any?>,
    val offsetMapping: o62,
    val density: Density,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, flags: Any?): Any? {
        val composerScope = composer as Composer
        if (((flags as Number).toInt() and 0xb) == 2 && (composerScope as Composer).G()) {
            (composerScope as Composer).Y()
        } else {
            val inner = yp3.m(
                composerScope,
                2032502107,
                ContentLambdaInner(
                    fieldState, textStyle, maxLines, minLines, scrollState, value, visualTransformation,
                    firstModifier, secondModifier, thirdModifier, fourthModifier, requester, manager, enabled,
                    readOnly, onTextLayout, offsetMapping, density,
                ),
            )

            // The decorator gets the inner content, the composer and derived flags. Bits 16 to 18
            // of changed move down to bits 4 to 6, and 6 is always set, so changed = 0x10000
            // yields 0x16.
            decorator.invoke(inner, composerScope, (changed shr 12 and 0x70) or 6)
        }
        return Unit
    }
}
