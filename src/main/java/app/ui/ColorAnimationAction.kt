/*
 * Runs one update step for a handle, driven by several states. While enabled is true, it pushes
 * three values into the handle: the target offset, an offset derived from the factory and
 * foreground states, and a float from alpha. It then reports size changes through an optional
 * callback. While disabled, it dismisses the handle instead. lastColor persists across calls and
 * holds the last reported size, so the callback fires only when the size actually changes.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Ref

class ColorAnimationAction(
    val animatable: MagnifierHandle,
    val density: Density,
    val enabled: State<Any?>,
    val targetColor: State<Any?>,
    val colorFactory: MutableState<*>,
    val foreground: MutableState<*>,
    val alpha: MutableState<*>,
    val lastColor: Ref.LongRef,
    val onChange: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        if (enabled.value as Boolean) {
            val target = (targetColor.value as Offset).packed
            val currentBg = (colorFactory.value as (Density) -> Offset)(density).packed
            animatable.update(
                target,
                if (LayoutMath.isSpecified(currentBg))
                    Offset.plus(
                        (foreground.value as Offset).packed,
                        currentBg
                    ) else Offset.UNSPECIFIED,
                (alpha.value as Number).toFloat()
            )
            val current = animatable.currentSize()
            if (!PackedIntSize.areEqual(current, lastColor.element)) {
                lastColor.element = current
                val callback: ((BoxedDpSize) -> Unit)? =
                    onChange.value as ((BoxedDpSize) -> Unit)?
                if (callback != null) {
                    // The packed size becomes a float size and is then converted to Dp with the
                    // captured density before it is boxed for the callback.
                    val composeColor = SizeMath.toFloatSize(current)
                    callback.invoke(BoxedDpSize(density.toDpSize(composeColor)))
                }
            }
        } else {
            animatable.dismiss()
        }
    }
}
