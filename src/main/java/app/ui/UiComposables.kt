package app.ui

import androidx.compose.runtime.internal.ComposableLambda

object UiComposables {
    @JvmStatic
    fun rememberLambda(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
