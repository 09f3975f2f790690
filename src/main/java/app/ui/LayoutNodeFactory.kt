/*
 * Zero-argument factory lambda: every call builds a new xs3 from the captured context, factory,
 * parent composition, state registry and composite key, and returns its layoutNode.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import kotlin.jvm.internal.Lambda

class LayoutNodeFactory(
    val context: Context,
    val factory: Function1<Any?, Any?>,
    val parent: CompositionContext,
    val stateRegistry: SaveableStateRegistry,
    val compositeKey: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = xs3(context, factory, parent, stateRegistry, compositeKey).layoutNode
}
