/*
 * Coroutine context element keyed by CoroutineKeys.elementKey, so a context holds at most one.
 */
package app.ui

import kotlin.coroutines.CoroutineContext

interface ContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = CoroutineKeys.elementKey
    suspend fun <R> runWith(onFrame: (Long) -> R): R
}
