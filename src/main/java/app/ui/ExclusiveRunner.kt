/*
 * Holds an atomic slot and a mutex, and runs a suspending block through ExclusiveRunBody inside a
 * new coroutine scope at default mutate priority.
 */
package app.ui

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

public class ExclusiveRunner {
  public val holder: AtomicReference<Any?> = AtomicReference<Any?>(null)

  public val lock: Mutex = Mutex()

  public suspend fun runExclusive(block: suspend () -> Any?): Any? {
    val priority: MutatePriority = MutatePriority.Default
    return coroutineScope(ExclusiveRunBody(priority, this, block, null))
  }
}
