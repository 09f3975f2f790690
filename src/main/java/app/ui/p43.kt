package app.ui

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.StateFlow

/** runtime collectAsState and rememberUpdatedState; R8 dropped the flags. */
object p43 {
    fun <T> e(flow: StateFlow<T>, composer: Composer) = ComposableCalls.collectAsState(flow, composer)

    fun <T> v(value: T, composer: Composer) = ComposableCalls.rememberUpdatedState(value, composer)
}
