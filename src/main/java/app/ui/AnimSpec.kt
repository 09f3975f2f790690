package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec

typealias AnimSpec = FiniteAnimationSpec<Float>
