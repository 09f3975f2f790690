/*
 * Runs a recomposer for a view. If a holder is present, its scale state is set from a flow tied to
 * the application context, and a collector is launched to follow later values. The recompose block
 * then runs on the recomposer's context with an Android UI dispatcher. On any exit, normal,
 * failing or cancelled, the collector is cancelled and the lifecycle observer is removed.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WindowRecomposerAttach(
    val elementRef: Ref.ObjectRef<RecomposerHolder?>,
    val recomposer: Recomposer,
    val lifecycleOwner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val view: View,
) {
    suspend fun run(scope: CoroutineScope) {
        var job: Job? = null
        try {
            val element = elementRef.element
            if (element != null) {
                val applicationContext: Context = view.context.applicationContext
                val flow = ScaleFlowProvider.flowFor(applicationContext)
                // The flow's current value is applied before collecting starts, so the holder has
                // a scale right away. The cast throws if that value is not a Number.
                val floatValue = (flow.value as Number).toFloat()
                element.scaleState.update(floatValue)
                // The collector is launched in the given scope, apart from this call's own work,
                // so it is stopped explicitly in finally.
                job = scope.launch { StateFlowCollector(flow, element).invoke(this) }
            }
            val loop = ApplyChangesLoop(recomposer)
            val uiDispatcher = AndroidUiDispatcherFactory.create(coroutineContext)
            // withContext suspends until the recompose block completes, which keeps the finally
            // cleanup waiting until then.
            withContext(recomposer.a) {
                RecomposeBlock(recomposer, loop, uiDispatcher).run(this)
            }
        } finally {
            // stop the scale collector and detach the observer on every exit
            if (job != null) {
                job.cancel()
            }
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
