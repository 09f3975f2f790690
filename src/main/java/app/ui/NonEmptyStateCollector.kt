/*
 * Collects interactions, keeps the ones still in progress in a shared list, and writes to a
 * Compose state whether that list is non-empty. The mode chooses which family is tracked: 0 is
 * focus, 1 is hover and any other value is press. A start event is added, and an end event removes
 * the start it refers to. An end with no matching entry changes nothing, because ArrayList.remove
 * just returns false. Events from other families leave the list as it is but still rewrite the
 * state.
 */
package app.ui

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Keeps the state true while any started interaction has not ended yet.
class NonEmptyStateCollector(
    val items: ArrayList<Interaction>,
    val hasItemsState: MutableState<Boolean>,
    val mode: Int,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (this.mode) {
            0 -> {
                when (value) {
                    is FocusInteraction.Focus -> items.add(value)
                    is FocusInteraction.Unfocus -> items.remove(value.focus)
                }
                hasItemsState.value = !items.isEmpty()
            }
            1 -> {
                when (value) {
                    is HoverInteraction.Enter -> items.add(value)
                    is HoverInteraction.Exit -> items.remove(value.enter)
                }
                hasItemsState.value = !items.isEmpty()
            }
            else -> {
                when (value) {
                    is PressInteraction.Press -> items.add(value)
                    is PressInteraction.Release -> items.remove(value.press)
                    is PressInteraction.Cancel -> items.remove(value.press)
                }
                hasItemsState.value = !items.isEmpty()
            }
        }
    }
}
