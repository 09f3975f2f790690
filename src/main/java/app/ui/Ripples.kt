package app.ui

import androidx.compose.runtime.Composer

/** material-ripple rememberRipple; R8 dropped the colour placeholder. */
object Ripples {
    fun rememberRipple(bounded: Boolean, radius: Float, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.rememberRipple(bounded, radius, default)
}
