package app.ui

import android.content.Context

/**
 * The holder of a view that AndroidView's [factory] makes (ViewFactoryHolder), under [parent]
 * with its state saved in [stateRegistry] at [compositeKey]; [layoutNode] is what it places.
 */
class xs3(
    context: Context,
    factory: Function1<Any?, Any?>,
    @JvmField val parent: d40,
    @JvmField val stateRegistry: yr2,
    @JvmField val compositeKey: Int,
) {
    @JvmField val layoutNode: Any? = factory(context)
}
