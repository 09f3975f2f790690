package app.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

/** The state the transition runs to, as a state. */
val Transition<*>.targetStateHolder: State<Any?>
    get() = object : State<Any?> {
        override val value: Any? get() = targetState
    }
