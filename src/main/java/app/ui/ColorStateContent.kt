package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * StreakSectionRenderer as a button's row content, as MatchCard hands it to a button: variant 0 is
 * "Subscribe Karo", then "Subscribe kiya - Confirm karo" once the channel was opened.
 */
class ColorStateContent(val color: Color, val state: MutableState<*>, val variant: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { StreakSectionRenderer(color, state, variant)() }
}
