package app.ui

import androidx.compose.runtime.Recomposer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Recomposes and applies [recomposer]'s changes at the frames of [frameClock] until cancelled. */
class RecomposeBlock(
    @JvmField val recomposer: Recomposer,
    @JvmField val loop: ApplyChangesLoop,
    @JvmField val frameClock: CoroutineContext,
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(frameClock) { recomposer.runRecomposeAndApplyChanges() }
    }
}
