package app.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The runtime's composableLambdaInstance: [block] as a composable lambda kept under [key]. */
object LambdaFactory {
    @JvmStatic
    fun create(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
}
