/*
 * Holds one composable lambda that emits a 24 dp spacer, created once under a fixed key so that
 * every use shares the same instance.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object GroupInfoSingletons {
    // The group info list's last item: room below the rows.
    @JvmField
    val footerItem: ComposableLambda = ComposableLambdas.lambdaInstance(-1146523401,
        { _: Any?, composer: Composer, _: Int -> ComposableCalls.call(composer) { Spacer(Modifier.height(24.dp)) } }, false)
}
