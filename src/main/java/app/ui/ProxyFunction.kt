package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineContextKt
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryDelayContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * The meaning of payload, flag, p1 and p2 depends on kind. A mismatched type fails with
 * ClassCastException inside invoke.
 */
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
        1 -> CoroutineContextKt.a(payload as Ref.ObjectRef<*>, flag, p1 as CoroutineContext, p2 as CoroutineContext.Element)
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
        else -> HttpRequestRetryConfig.f(flag, payload as Function2<*, *, *>, (p1 as HttpRetryDelayContext), p2 as Int)
    }
}
