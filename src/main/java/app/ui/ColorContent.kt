package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** RewardSectionContent as a button's row content, as MatchCard hands it to a button: kind 7 is "Skip / Cancel". */
class ColorContent(val color: Color, val caseIndex: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { RewardSectionContent(color, caseIndex)(scope) }
}
