package app.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/** What a scrollable does with each scroll delta: yields the part it consumed. */
typealias DeltaCallback = (Float) -> Float

/** Takes one float (a scroll delta). */
interface FloatReceiver {
    fun accept(value: Float)
}

/** A scrollable state: [runInScope] runs a scroll block with exclusive access. */
interface DeltaState {
    suspend fun runInScope(block: suspend (Any?) -> Unit)
}

object SnapshotStates {
    @JvmStatic
    fun stateOf(value: Boolean): MutableState<Boolean> = mutableStateOf(value)
}

/** One scroll of [owner]: holds its mutex, marks it scrolling, and runs [block] with its delta receiver. */
class DeltaScopeBlock(
    private val owner: DeltaCollector,
    private val block: suspend (Any?) -> Unit,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.buffer.mutateWith(owner.collector, MutatePriority.Default) {
            owner.loading.value = true
            try {
                block(this)
            } finally {
                owner.loading.value = false
            }
        }
    }
}
