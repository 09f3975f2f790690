/*
 * Starts a LaunchedEffect keyed on one value, casting the untyped block to the suspending form the
 * effect expects, with zero change flags.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object ak0 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(key: Any?, block: Function2<*, *, *>, composer: Composer) =
        ComposeRuntimeAccess.launchedEffect(key, block as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0)
}
