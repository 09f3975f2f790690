package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** runtime state factories; R8 dropped the changed flags. */
object StateFactory {
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic
    fun <T> mutableValueOf(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> = ComposeRuntimeAccess.rememberUpdatedState(value, composer, 0)

    @JvmStatic
    fun <T> derivedState(calculation: () -> T): State<T> = derivedStateOf(calculation)

    @JvmStatic
    fun <T> derived(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** The animation of [transition] by [converter], labelled [label], that a modifier runs later. */
    @JvmStatic
    fun createDeferredAnimation(
        transition: androidx.compose.animation.core.Transition<*>,
        converter: androidx.compose.animation.core.TwoWayConverter<*, *>,
        label: String,
        composer: Composer,
    ): Any = ComposeRuntimeAccess.createDeferredAnimation(transition, converter, label, composer)
}
