/*
 * Wraps a shared flow of interactions with no replay and 16 extra slots that drop the oldest on
 * overflow, so neither emit path waits when collectors fall behind.
 */
package app.ui

import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class InteractionEmitter {
    val interactions: MutableSharedFlow<Interaction> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    suspend fun emitInteraction(value: Interaction) {
        interactions.emit(value)
    }

    fun tryEmitInteraction(interaction: Interaction) {
        interactions.tryEmit(interaction)
    }
}
