/*
 * A suspend function object that, when invoked with a scope, calls collectLatest on the held
 * connection with an AnimationTarget built from timeoutMillis and the default Dp spring spec.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

private class CollectLatestLambda (
    private val connection: Proxy, 
    private val timeoutMillis: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connection.collectLatest(AnimationTarget(timeoutMillis), SpringSpecs.DefaultDpAnimationSpec)
    }
}
