package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected value on to [state], with the collecting [scope] and the [operation] number. */
class HandlerCollector(
    val state: CollectTarget,
    val scope: CoroutineScope,
    val operation: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = state.onValue(value, scope, operation)
}
