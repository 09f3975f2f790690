/*
 * Static entry points that hand state creation, flow collection and inset padding on to the
 * Compose runtime and foundation layout, for callers that hold an explicit composer.
 */
package app.ui

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

/** runtime mutableStateOf, collectAsState and rememberUpdatedState; R8 dropped the flags. */
object p43 {
    @JvmStatic
    fun <T> s(value: T): MutableState<T> = mutableStateOf(value)

    /**
     * The returned State is bound to the composer the caller passes in.
     */
    @JvmStatic
    fun <T> e(flow: StateFlow<T>, composer: Composer): State<T> = ComposeRuntimeAccess.collectAsState(flow, composer)

    @JvmStatic
    fun <T> v(value: T, composer: Composer): State<T> = ComposeRuntimeAccess.rememberUpdatedState(value, composer, 0)

    /**
     * Each padding call is appended after the modifiers already in m.
     */
    @JvmStatic fun y(m: Modifier): Modifier = m.systemBarsPadding()

    @JvmStatic fun o(m: Modifier): Modifier = m.imePadding()
}
