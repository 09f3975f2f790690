package app.ui

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Emits the focusable's focus and unfocus interactions to its interaction source. */
class FocusInteractionNode : Modifier.Node() {
    var interactionSource: InteractionEmitter? = null
    var focusedInteraction: FocusInteraction.Focus? = null

    /**
     * Emits [interaction] in the node's scope; if that scope is cancelled first, or the node is
     * detached, it is emitted without waiting.
     */
    fun emitWithFallback(source: InteractionEmitter, interaction: Interaction) {
        if (isAttached) {
            val handler = coroutineScope.coroutineContext[Job]?.invokeOnCompletion { source.tryEmitInteraction(interaction) }
            coroutineScope.launch {
                source.emitInteraction(interaction)
                handler?.dispose()
            }
        } else {
            source.tryEmitInteraction(interaction)
        }
    }
}
