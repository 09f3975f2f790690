package app.ui

import androidx.compose.runtime.Composer

/** runtime rememberUpdatedState; R8 dropped the changed flags. */
object StateFactory {
    fun <T> rememberUpdatedState(value: T, composer: Composer) = ComposableCalls.rememberUpdatedState(value, composer)
}
