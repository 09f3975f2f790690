package app.ui

import androidx.compose.animation.core.MutableTransitionState

typealias ExpandedState = MutableTransitionState<Boolean>
