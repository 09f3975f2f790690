package app.ui

import androidx.compose.runtime.internal.ComposableLambda

open class ComposableLambdaFactory {
    companion object {
        @JvmStatic
        fun lambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

        @JvmStatic
        fun composableLambda(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

        @JvmStatic
        fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

        @JvmStatic
        fun restartableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
    }
}
