/*
 * Gathers Compose animation TwoWayConverters: the built-in ones for Float, IntSize and IntOffset,
 * and a factory that pairs two untyped functions into a colour converter. An extension reads a
 * converter's to-vector function. The factory casts both functions unchecked, so a function of the
 * wrong type fails only when the animation first calls it, not at creation.
 */
package app.ui

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/** The animation converters of plain types. */
object VectorConverters {
    /**
     * The Float.Companion argument only selects this overload and is otherwise unused. The result
     * is the same Float.VectorConverter that floatConverter holds.
     */
    fun forFloat(type: Float.Companion): TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter

    /**
     * Static copies of the library converters, read once at object initialisation.
     */
    @JvmField val floatConverter = Float.VectorConverter
    @JvmField val intSizeConverter = androidx.compose.ui.unit.IntSize.VectorConverter
    @JvmField val intOffsetConverter = androidx.compose.ui.unit.IntOffset.VectorConverter

    /** The colour converter made of [toVector] and [fromVector]. */
    @Suppress("UNCHECKED_CAST")
    fun create(toVector: Function1<*, *>, fromVector: Function1<*, *>): TwoWayConverter<Color, AnimationVector4D> =
        TwoWayConverter(toVector as (Color) -> AnimationVector4D, fromVector as (AnimationVector4D) -> Color)
}

/** The converter's value-to-vector function. */
val <T, V : AnimationVector> TwoWayConverter<T, V>.toVector: (T) -> V get() = convertToVector
