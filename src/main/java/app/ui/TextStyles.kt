/*
 * Supplies a text style to content by passing value, content and composer to
 * ComposableCalls.provideTextStyle.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/** material3 ProvideTextStyle. */
object TextStyles {
    fun provideTextStyle(value: TextStyle, content: Any, composer: Composer, changed: Int) =
        ComposableCalls.provideTextStyle(value, content, composer)
}
