/*
 * Compose effect helpers that work directly on a Composer. The observe and launch helpers open a
 * fixed outer group, then an inner group, and compare their keys with composer.changed. They store
 * a new effect object only when a key changed or the slot is still empty, then close both groups.
 * The stored EffectObserver or LaunchedEffectImpl runs the effect itself; these methods only
 * decide when a new instance replaces the remembered one. InvokeLocal and rememberCoroutineScope
 * remember nothing, so each call records a new side effect or builds a new scope.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob

/**
 * Effect helpers that work directly on a [Composer].
 *
 * - [observeEffect]: remembers an [EffectObserver] for the effect, recreated when a key changes.
 * - [launchEffect]: remembers a [LaunchedEffectImpl] with the composer's coroutine context,
 *   recreated when a key changes.
 * - [InvokeLocal]: records a side effect with the composer.
 * - [rememberCoroutineScope]: builds a coroutine scope from the composer's coroutine context.
 */
object EffectHelpers {

    /**
     * Created once, on first access to EffectHelpers, and shared by every caller.
     */
    val noOpObserver: DisposableEffectScope = DisposableEffectScope()

    /**
     * Example: keys (a, b) then (a, c) store a new observer, while (a, b) twice keeps the earlier
     * one.
     */
    fun observeEffect(
        key1: Any?,
        key2: Any?,
        effect: Function1<Any?, DisposableEffectResult>,
        composer: Composer
    ) {
        // Group keys must stay the same on every composition because the composer matches slots by
        // them; the two end(false) calls close the inner group, then the outer one.
        composer.startGroup(1429097729)
        LocalCompositionSet.marker
        composer.startGroup(511388516)
        // Both keys are always compared.
        val invalid = composer.changed(key1) or composer.changed(key2)
        val remembered = composer.rememberedValue()
        // ComposerDefaults.empty marks a slot never written, so the first composition stores an
        // observer whatever the key checks return.
        if (invalid || remembered === ComposerDefaults.empty) {
            composer.updateRememberedValue(EffectObserver(effect))
        }
        composer.end(false)
        composer.end(false)
    }

    /**
     * Same flow as the two-key overload, but with a single key and its own group keys.
     */
    fun observeEffect(
        key1: Any?,
        effect: Function1<Any?, DisposableEffectResult>,
        composer: Composer
    ) {
        composer.startGroup(-1371986847)
        LocalCompositionSet.marker
        composer.startGroup(1157296644)
        val invalid = composer.changed(key1)
        val remembered = composer.rememberedValue()
        if (invalid || remembered === ComposerDefaults.empty) {
            composer.updateRememberedValue(EffectObserver(effect))
        }
        composer.end(false)
        composer.end(false)
    }

    fun launchEffect(
        key1: Any?,
        key2: Any?,
        block: suspend CoroutineScope.() -> Unit,
        composer: Composer
    ) {
        composer.startGroup(590241125)
        LocalCompositionSet.marker
        // The effect context is read before the inner group opens and is captured by the
        // LaunchedEffectImpl built below.
        val context: CoroutineContext = composer.parentContext.effectContext()
        composer.startGroup(511388516)
        val invalid = composer.changed(key1) or composer.changed(key2)
        val remembered = composer.rememberedValue()
        // A change to block alone does not replace the stored instance; only a key change or an
        // empty slot does.
        if (invalid || remembered === ComposerDefaults.empty) {
            composer.updateRememberedValue(LaunchedEffectImpl(context, block))
        }
        composer.end(false)
        composer.end(false)
    }

    fun launchEffect(
        key1: Any?,
        block: suspend CoroutineScope.() -> Unit,
        composer: Composer
    ) {
        composer.startGroup(1179185413)
        LocalCompositionSet.marker
        val context: CoroutineContext = composer.parentContext.effectContext()
        composer.startGroup(1157296644)
        val invalid = composer.changed(key1)
        val remembered = composer.rememberedValue()
        if (invalid || remembered === ComposerDefaults.empty) {
            composer.updateRememberedValue(LaunchedEffectImpl(context, block))
        }
        composer.end(false)
        composer.end(false)
    }

    fun InvokeLocal(
        effect: Function0<Unit>,
        composer: Composer
    ) {
        composer.startGroup(-1288466761)
        LocalCompositionSet.marker
        // No key check here, so every call records a new SideEffectImpl.
        composer.recordSideEffect(SideEffectImpl(2, effect))
        composer.end(false)
    }

    // A supplied context that already holds a Job yields a scope whose job has already failed.
    fun rememberCoroutineScope(
        coroutineContext: EmptyCoroutineContext,
        composer: Composer,
    ): CoroutineScope {
        val key = Job.Key
        val scope: CoroutineScope
        // Coroutines launched in the returned scope are cancelled at once, because its Job is
        // already complete.
        if (coroutineContext[key] != null) {
            val job: CompletableJob = Job(null)
            val error = java.lang.IllegalArgumentException(
                "CoroutineContext supplied to rememberCoroutineScope may " +
                    "not include a parent job")
            job.completeExceptionally(error)
            scope = CoroutineScope(
                job,
            )
        } else {
            // The new Job is a child of any Job in the effect context, or a root Job when there is
            // none. coroutineContext is added last, so its elements override those with the same
            // key.
            val applyContext: CoroutineContext = composer.parentContext.effectContext()
            scope = CoroutineScope(
                applyContext +
                    Job(applyContext[key]) +
                    coroutineContext
            )
        }
        return scope
    }
}
