/*
 * Gives static entry points to Compose state creation: mutable states, derived states, remembered
 * updated states and transition animations. The mutable and derived helpers call the runtime
 * functions directly. The three helpers that take a composer pass it on to ComposeRuntimeAccess,
 * which creates the remembered state or animation within that composition.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** runtime state factories; R8 dropped the changed flags. */
object StateFactory {
    @JvmStatic
    fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    /**
     * Gives the same result as mutableStateOf under a second name.
     */
    @JvmStatic
    fun <T> mutableValueOf(value: T): MutableState<T> = mutableStateOf(value)

    /**
     * Passes 0 as the changed argument on every call.
     */
    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> = ComposeRuntimeAccess.rememberUpdatedState(value, composer, 0)

    @JvmStatic
    fun <T> derivedState(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /**
     * Same as derivedState: both wrap derivedStateOf, which recomputes the calculation when the
     * states it reads change.
     */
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
    /** The child animation of [transition] from [initialValue] to [targetValue] by [spec]. */
    @JvmStatic
    fun <S, T, V : androidx.compose.animation.core.AnimationVector> animateValue(
        transition: androidx.compose.animation.core.Transition<S>,
        initialValue: T,
        targetValue: T,
        spec: androidx.compose.animation.core.FiniteAnimationSpec<T>,
        converter: androidx.compose.animation.core.TwoWayConverter<T, V>,
        label: String,
        composer: Composer,
    ): State<T> = ComposeRuntimeAccess.createTransitionAnimation(transition, initialValue, targetValue, spec, converter, label, composer)
}
