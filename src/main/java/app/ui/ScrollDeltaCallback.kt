package app.ui

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

/**
 * animateScrollBy's frame callback: scrolls [scope] by the part of the animated value not yet
 * consumed, and adds what it consumed to [consumed].
 */
class ScrollDeltaCallback(val consumed: Ref.FloatRef, val scope: ScrollScope) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        consumed.element += scope.scrollBy(value - consumed.element)
    }
}
