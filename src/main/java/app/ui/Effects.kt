/*
 * Starts a DisposableEffect keyed on key, with the caller's composer and zero changed flags,
 * through ComposeRuntimeAccess.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

object Effects {
    /**
     * The effect arrives untyped and is cast unchecked, so a mismatched lambda fails only when
     * run.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<Any?, Any?>, composer: Composer) =
        ComposeRuntimeAccess.disposableEffect(key, effect as (DisposableEffectScope) -> DisposableEffectResult, composer, 0)
}
