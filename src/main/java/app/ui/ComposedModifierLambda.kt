/*
 * Composed-modifier lambda that appends a cached draw block to the incoming modifier. The cache is
 * keyed on a color read through the composer, the enabled flag, the shape and the highlighted
 * flag. A new ComposedModifierDrawLambda is built only when a key changes or nothing is stored
 * yet.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

class ComposedModifierLambda(
    val enabled: Boolean,
    val shape: Shape,
    val highlighted: Boolean,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(modifier: Any?, composer: Any?, flags: Any?): Any? {
        val baseModifier = modifier as Modifier
        val keys = arrayOfNulls<Any>(4)
        val composerImpl = composer as Composer
        composerImpl.d0(-1538687176)
        val color = (composerImpl.l(rf3.a) as qf3).a
        keys[0] = qz(color)
        keys[1] = enabled
        keys[2] = shape
        keys[3] = highlighted
        composerImpl.d0(-568225417)
        var invalid = false
        for (i in 0 until 4) {
            // Uses non-short-circuit or, so f runs for every key even after an earlier one
            // returned true.
            invalid = invalid or composerImpl.f(keys[i])
        }
        var drawBlock = composerImpl.I()
        if (invalid || drawBlock == x30.a) {
            drawBlock = ComposedModifierDrawLambda(color, enabled, shape, highlighted)
            composerImpl.q0(drawBlock)
        }
        composerImpl.u(false)
        val result = baseModifier.then(androidx.compose.ui.draw.a.b(drawBlock as (Any?) -> Unit))
        composerImpl.u(false)
        return result
    }
}
