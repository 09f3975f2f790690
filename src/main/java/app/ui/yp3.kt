package app.ui

import androidx.compose.runtime.internal.ComposableLambda

object yp3 {
    @JvmStatic
    fun m(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    @JvmStatic
    fun n(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
}
