package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/** The text of a chat dropdown item (index is its place in the menu): the label its state holds. */
class MenuItemLabel(private val label: MutableState<Any?>, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        Text(label.value as String)
    }
}
