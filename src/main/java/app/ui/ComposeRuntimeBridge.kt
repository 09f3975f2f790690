package app.ui

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// The composer that the runtime hands to every composable, under the names the decompiled code uses.
typealias Composer = androidx.compose.runtime.Composer

// State holders.
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

// items(count, key, contentType, itemContent) as R8 left it: the item content is a ComposableLambda of
// (item scope, index), run through a plain call.
fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?,
    itemContent: androidx.compose.runtime.internal.ComposableLambda) =
    items(count, key, contentType) { index -> ComposeRuntimeAccess.materializeItem(itemContent, this, index, androidx.compose.runtime.currentComposer, 0) }

fun androidx.compose.foundation.lazy.LazyListScope.N(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?,
    itemContent: androidx.compose.runtime.internal.ComposableLambda) = items(count, key, contentType, itemContent)

// item(content) as R8 left it: the content is a ComposableLambda of the item scope, run through a plain call.
fun androidx.compose.foundation.lazy.LazyListScope.item(key: Any? = null, contentType: Any? = null,
    content: androidx.compose.runtime.internal.ComposableLambda) =
    item(key, contentType) { ComposeRuntimeAccess.materialize(content, this, androidx.compose.runtime.currentComposer, 0) }

typealias Applier<T> = androidx.compose.runtime.Applier<T>
typealias RememberObserver = androidx.compose.runtime.RememberObserver
typealias SkippableUpdater<T> = androidx.compose.runtime.SkippableUpdater<T>
typealias ComposableBlock = (Composer, Int) -> Unit
typealias NodeFactory = () -> Any?
typealias KeyHashSetter = (Any?, Int) -> Unit

// R8 names of the composer's members.
fun Composer.G(): Boolean = skipping
fun Composer.Y() = skipToGroupEnd()
fun Composer.d0(key: Int) = startReplaceGroup(key)
fun Composer.I(): Any? = rememberedValue()
fun Composer.T(): Any? = rememberedValue()
fun Composer.q0(value: Any?) = updateRememberedValue(value)
fun Composer.p0(value: Any?) = updateRememberedValue(value)
fun Composer.u(isNode: Boolean) = end(isNode)
fun Composer.x() = endReplaceGroup()
fun Composer.w() = endNode()
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.l(local: CompositionLocal<*>): Any? = consume(local)
val Composer.M: Boolean get() = inserting
fun Composer.F(): Boolean = inserting
val Composer.N: Int get() = compoundKeyHash
fun Composer.o(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.C(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.g0() = startReusableNode()
fun <T> Composer.n(factory: () -> T) = createNode(factory)
fun Composer.s0() = useNode()

// Descriptive names of the composer's members.
fun Composer.isSkipping(): Boolean = skipping
fun Composer.canSkip(): Boolean = skipping
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.endGroup(isNode: Boolean) = end(isNode)
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)
fun Composer.nextSlot(): Any? = rememberedValue()
fun Composer.updateSlot(value: Any?) = updateRememberedValue(value)
fun Composer.updateRemembered(value: Any?) = updateRememberedValue(value)
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
fun Composer.changedValue(value: Any?): Boolean = changed(value)
val Composer.compoundKey: Int get() = compoundKeyHash
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.localMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.start(dataKey: Any?, key: Int, objectKey: Any?, kind: Int) = startMovableGroup(key, dataKey)

// Callers only write it: `reusing = false` is ReusableComposeNode's `disableReusing()`.
var Composer.reusing: Boolean
    get() = false
    set(value) = if (value) enableReusing() else disableReusing()

// `parentContext.effectContext()` reads the context that effects of this composition run in.
val Composer.parentContext: Composer get() = this
fun Composer.effectContext(): CoroutineContext = applyCoroutineContext

// `scope.block = lambda` after `endRestartGroup()` registers the restart lambda.
var ScopeUpdateScope.block: Any?
    get() = null
    @Suppress("UNCHECKED_CAST")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}

fun <T> State<T>.getValue(): T = value

/** The runtime's `LaunchedEffectImpl`: launches [block] in [context] when remembered. */
@Suppress("UNCHECKED_CAST")
fun LaunchedEffectImpl(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): RememberObserver =
    ComposeRuntimeAccess.launchedEffectImpl(context, block as Function2<CoroutineScope, Continuation<Unit>, Any?>)

/** The side effect that `SideEffect` records: runs [effect] after the composition is applied. */
class SideEffectImpl(@JvmField val kind: Int, @JvmField val effect: () -> Unit) : () -> Unit {
    override fun invoke() = effect()
}

fun updateChangedFlags(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)

/**
 * The `onDispose {}` result of the effects that [SwitchLambda] builds; [kind] names the effect.
 * Disposing undoes what the effect added to [first]: the item (3), the child transition (5), the animation (7),
 * or one user of the view's insets (8), whose listeners go once the last user leaves. The other
 * kinds added nothing.
 */
class DisposeAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> (first as ItemRegistry).items.remove(second)
            5 -> (first as AnimationEf).childTransitions.remove(second)
            7 -> (first as AnimationEf).animations.remove(second)
            8 -> {
                val insets = first as RearchMviView
                val view = second as android.view.View
                insets.viewRefCount -= 1
                if (insets.viewRefCount == 0) {
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, null)
                    androidx.core.view.ViewCompat.setWindowInsetsAnimationCallback(view, null)
                    view.removeOnAttachStateChangeListener(insets.windowAttachListener)
                }
            }
        }
    }
}

/** Type of the unused composer-sentinel reads that R8 left in Java bodies. */
class Sentinel

/** Type of the unused trace-marker reads that R8 left in the bodies. */
class TraceMarker

/** The frame clock that the recomposer's compositions wait on. */
val androidx.compose.runtime.Recomposer.a: CoroutineContext
    get() = effectCoroutineContext[androidx.compose.runtime.MonotonicFrameClock]!!
