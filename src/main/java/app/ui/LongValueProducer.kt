/*
 * Reads an Offset from the state on each call and returns it as an Offset. Mode 1 instead returns
 * the packed value passed through LayoutMath.round.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

class LongValueProducer(
    val source: State<Any?>,
    val mode: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> Offset((source.value as Offset).packed)
            1 -> LayoutMath.round((source.value as Offset).packed)
            else -> {
                LongValueConverters.converter
                Offset((source.value as Offset).packed)
            }
        }
    }
}
