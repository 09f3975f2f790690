/*
 * Suspends until the given emitter has emitted the stored interaction event.
 */
package app.ui

class LaunchCoroutine(
    private val repository: InteractionEmitter,
    private val request: InteractionEvent,
) {
    suspend fun run() {
        repository.emitInteraction(request)
    }
}
