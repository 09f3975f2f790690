package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import io.ktor.client.plugins.HttpRetryDelayContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The meaning of payload, flag, p1 and p2 depends on kind. A mismatched type fails with
 * ClassCastException inside invoke.
 */
@OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class ProxyFunction(
    val kind: Int,
    val payload: Any?,
    val flag: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * This constructor always uses kind 1.
     */
    constructor(payload: Ref.ObjectRef<*>, flag: Boolean) : this(1, payload, flag)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        1 -> {
            // kotlinx.coroutines' context fold for a new coroutine: a copyable element is copied for
            // the child (flag) or merged with the one that the leftover appended context holds.
            val leftover = payload as Ref.ObjectRef<CoroutineContext>
            val result = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            val newElement = leftover.element[element.key]
            if (element !is CopyableThreadContextElement<*>) {
                result + element
            } else if (newElement == null) {
                result + if (flag) element.copyForChild() else element
            } else {
                leftover.element = leftover.element.minusKey(element.key)
                result + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
            }
        }
        0 -> {
            (p1 as PointerInputChange).consume()
            val delta = (p2 as Float)
            // Example: an offset of -70 plus a delta of -25 gives -95, clamped to -80.
            val offset = payload as MutableState<Float>
            // flag keeps the drag offset on the negative side, otherwise on the positive side
            offset.value = if (flag) {
                (offset.value + delta).coerceIn(-80.0f, 0.0f)
            } else {
                (offset.value + delta).coerceIn(0.0f, 80.0f)
            }
            Unit
        }
        else -> {
            // ktor's HttpRequestRetry delay: the block's delay, or the server's longer Retry-After
            // when flag says to respect it.
            val context = p1 as HttpRetryDelayContext
            val delay = (payload as Function2<HttpRetryDelayContext, Int, Long>).invoke(context, p2 as Int)
            val retryAfter = context.response?.headers?.get(HttpHeaders.RetryAfter)?.toLongOrNull()?.times(1000)
            if (flag) maxOf(delay, retryAfter ?: 0L) else delay
        }
    }
}
