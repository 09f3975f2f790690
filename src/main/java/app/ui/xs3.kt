package app.ui

import android.content.Context
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * The holder of a view that AndroidView's [factory] makes (ViewFactoryHolder), under [parent]
 * with its state saved in [stateRegistry] at [compositeKey]; [layoutNode] is what it places.
 */
class xs3(
    context: Context,
    factory: Function1<Any?, Any?>,
    @JvmField val parent: CompositionContext,
    @JvmField val stateRegistry: SaveableStateRegistry,
    @JvmField val compositeKey: Int,
) {
    @JvmField val layoutNode: Any? = factory(context)
}
