/*
 * Turns a CoroutineContext into a CoroutineScope; close shuts the scope down by cancelling the
 * context's Job and its child coroutines.
 */
package app.ui

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHolder(
    val context: CoroutineContext
) : Closeable, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        context.cancel()
    }
}
