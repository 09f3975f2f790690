/*
 * Emits an InteractionEvent built from initialValue, waiting EmitDelays.pressDelay first when
 * condition returns true, then stores that same event in holder.
 */
package app.ui

import kotlinx.coroutines.delay

class DelayedEmitJob(
    private val condition: SettingAction,
    private val initialValue: Long,
    private val emitter: InteractionEmitter,
    private val holder: ItemHolder,
) {
    suspend fun start() {
        if (condition()) {
            delay(EmitDelays.pressDelay)
        }
        val item = InteractionEvent(initialValue)
        emitter.emitInteraction(item)
        holder.value = item
    }
}
