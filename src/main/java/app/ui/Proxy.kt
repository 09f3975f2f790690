package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.unit.Dp

/** An animated value that a collectLatest block drives towards each new target. */
interface Proxy {
    suspend fun collectLatest(target: AnimationTarget, spec: AnimationSpec<Dp>)
}
