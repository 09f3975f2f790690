/*
 * Suspend function object that collects a StateFlow and passes each value to a CollectorLambda
 * built around the sink. Since StateFlow collection never completes, it ends only by cancellation.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StateFlowCollector(
    val flow: StateFlow<Any?>,
    val sink: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(CollectorLambda(sink)::invoke)
    }
}
