package app.ui

import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun lambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

    @JvmStatic
    fun composableLambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, true, block)

    @JvmStatic
    fun create(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
