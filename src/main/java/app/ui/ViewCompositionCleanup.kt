/*
 * Suspends until the recomposer's state flow emits a value matching RecomposerStatePredicate(2,
 * null), then, even on cancellation or failure, clears the view's composition context only if it
 * still refers to this recomposer.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.first

private class ViewCompositionCleanup(
    private val composition: Recomposer,
    private val view: View,
) {
    suspend fun run() {
        try {
            composition.state.first(RecomposerStatePredicate(2, null))
        } finally {
            clearCompositionContextIfOwned()
        }
    }

    private fun clearCompositionContextIfOwned() {
        if (view.getCompositionContext() === composition) {
            view.setCompositionContext(null)
        }
    }
}
