/*
 * Binds a suspend block to a fixed context element, so that it can run in any given coroutine
 * scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class ScopedBlockLauncher(
	@JvmField val block: suspend CoroutineScope.(ContextElement) -> Unit,
	@JvmField val context: ContextElement,
) {
	suspend fun runIn (it: CoroutineScope) { it.block(context) }
}
