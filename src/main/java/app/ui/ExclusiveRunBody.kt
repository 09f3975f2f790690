package app.ui

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * The body of [ExclusiveRunner.runExclusive]: takes the runner over from a run of lower or equal
 * [priority] (cancelling it), then runs [block] under the runner's lock.
 */
class ExclusiveRunBody(
    private val priority: MutatePriority,
    private val runner: ExclusiveRunner,
    private val block: suspend () -> Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val mine = priority to scope.coroutineContext[Job]!!
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val current = runner.holder.get() as Pair<MutatePriority, Job>?
            if (current != null && priority < current.first) {
                throw kotlinx.coroutines.CancellationException("Current mutation had a higher priority")
            }
            if (runner.holder.compareAndSet(current, mine)) {
                current?.second?.cancel()
                break
            }
        }
        return runner.lock.withLock {
            try {
                block()
            } finally {
                runner.holder.compareAndSet(mine, null)
            }
        }
    }
}
