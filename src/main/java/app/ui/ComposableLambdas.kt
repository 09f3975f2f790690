/*
 * Exposes Compose's internal lambda constructors as static calls, plus one fixed piece of button
 * content. lambdaInstance and composableLambdaInstance make the same call, and so do create and
 * composableLambda. rememberLambda fixes tracked to true. Instances made without a composer are
 * new on each call, while the composer-taking ones are kept by the composition at the caller's
 * position.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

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

    // The promo video card's start button: opens the video and starts the timer.
    @JvmField
    val startButtonContent: @Composable RowScope.() -> Unit = { Text("\u25B6 Watch Now", color = Color.White, fontSize = 12.sp) }
}
