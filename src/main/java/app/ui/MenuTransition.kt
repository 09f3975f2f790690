package app.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

typealias MenuTransition = Transition<Boolean>

/** The transition that [state] drives, labelled [label]. */
fun MenuTransition(state: MutableTransitionState<Boolean>, label: String): MenuTransition = ComposeRuntimeAccess.transition(state, label)

/** Moves the transition toward [target] in this composition. */
fun <S> Transition<S>.animateTo(target: S, composer: Composer, changed: Int) =
    ComposeRuntimeAccess.animateTo(this, target, composer, changed)

fun <S> Transition<S>.currentValue(): S = currentState

/** The target state, read when asked. */
val <S> Transition<S>.targetValue: State<S>
    get() = object : State<S> {
        override val value: S get() = targetState
    }

fun <S> Transition<S>.segment(): Transition.Segment<S> = segment
