/*
 * Holds one single-argument function object whose behaviour is fixed by an integer kind and a
 * captured value given at construction. Each call runs exactly one branch: it casts the captured
 * value and the argument to what that branch expects, then forwards, completes, cancels, closes or
 * configures. The branches cover collection formatting, HTTP client validation and shutdown,
 * futures and jobs, file-system listing, serial descriptors and a few UI callbacks.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset

import com.solrabex.music.MusicViewModel
import com.solrabex.music.ui.onInputChanged

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.content.ProgressListener
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.MultipartEvent
import io.ktor.websocket.BoundedChannel

import java.io.Closeable
import java.io.IOException
import java.util.concurrent.CompletableFuture

import kotlin.Lazy
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.Ref
import kotlin.text.`MatcherMatchResult$groups$1`

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

import okhttp3.ResponseBody
import okhttp3.internal.cache.DiskLruCache

import okio.ForwardingFileSystem
import okio.Path


// Runs one of several single-argument callbacks, chosen by kind, against the captured value.
class LambdaDispatcher(
    private val kind: Int,
    private val captured: Any?,
) : (Any?) -> Any? {
    /**
     * If the kind and the runtime types of the captured value or argument do not match, the casts
     * throw ClassCastException; any kind outside 0 to 28, negatives included, goes to the final
     * branch.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> AbstractCollection.a(captured as AbstractCollection<*>, p0)
            1 -> AbstractMap.a(captured as AbstractMap<*, *>, p0 as Map.Entry<*, *>)
            2 -> b(captured as ProgressListener, p0 as HttpResponse)
            3 -> BoundedChannel.Companion.a(captured as Ref.ObjectRef<*>, p0)
            // The safe cast means a null argument, or one that is not a CancellationException,
            // cancels the channel with no cause.
            4 -> (captured as ReceiveChannel<*>).cancel(p0 as? CancellationException)
            5 -> CIOHeaders.a(captured as CIOHeaders, p0 as Int)
            // The state value is turned into a Float and then truncated toward zero, and y is
            // always 0; a value of 12.7 gives IntOffset(12, 0).
            6 -> IntOffset(
                ((captured as State<Any?><*>).value as Number).toFloat().toInt(), 0,
            )
            // The doubled percent sign writes a literal percent, followed by two uppercase hex
            // digits, so byte 32 appends "%20"; the builder is returned.
            7 -> (captured as StringBuilder).append("%%%02X".format(p0 as Byte))
            8 -> DefaultClientSSESession.a(captured as DefaultClientSSESession, p0 as Throwable)
            9 -> (p0 as HttpCallValidatorConfig).validateResponse {
                // The flag is read each time the validator runs, so changes to the config after
                // registration still count; with expectSuccess set, a 304 response throws.
                if ((captured as HttpClientConfig<*>).expectSuccess && it.status.value >= 300) throw ResponseException(it, it.status.toString())
            }
            10 -> DiskLruCache.d(captured as DiskLruCache, p0 as IOException)
            // Closes only a value that was already created, so an unused lazy resource is not
            // built just to be closed.
            11 -> (captured as Lazy<*>).let { if (it.isInitialized()) (it.value as Closeable).close() }
            12 -> (captured as ForwardingFileSystem).onPathResult(p0 as Path, "listRecursively")
            // A null argument means success and completes with Unit; anything else must be a
            // Throwable and fails the future.
            13 -> if (p0 == null) (captured as CompletableFuture<Unit>).complete(Unit) else (captured as CompletableFuture<*>).completeExceptionally(p0 as Throwable)
            14 -> HttpClient.m(captured as HttpClient, p0 as Throwable)
            15 -> HttpClientConfig.e(captured as HttpClientPlugin<*, *>, p0 as HttpClient)
            16 -> (captured as HttpClientEngine).close()
            17 -> (captured as DisposableHandle).dispose()
            // Uses the same null-means-success rule as kind 13, applied to the request's execution
            // job.
            18 -> (captured as HttpRequestBuilder).executionContext.let { if (p0 == null) (it as CompletableJob).complete() else (it as CompletableJob).completeExceptionally(p0 as Throwable) }
            19 -> (captured as Job).cancel()
            // Sets both c and e on the argument to the current animated value, sets f to 0.3f, and
            // returns Unit instead of the argument.
            20 -> {
                (p0 as lp2).also {
                    val c = captured as LayerAnimationState
                    it.c = c.animatedValue.value.toFloat()
                    it.e = c.animatedValue.value.toFloat()
                    it.f = 0.3f
                }
                Unit
            }
            21 -> `MatcherMatchResult$groups$1`.b(captured as `MatcherMatchResult$groups$1`, p0 as Int)
            22 -> (captured as ContentType).parameter(p0 as String)
            23 -> MultipartEvent.MultipartPart.a(captured as MultipartEvent.MultipartPart, p0 as Throwable)
            24 -> onInputChanged(captured as InputState, p0 as String)
            25 -> MusicViewModel.onTextResult(captured as String, p0 as String)
            26 -> {
                (p0 as ClassSerialDescriptorBuilder).annotations = (captured as e62).b
                Unit
            }
            27 -> OkHttpEngine.w(captured as ResponseBody, p0 as Throwable)
            // For an element at index 0 named "id" whose descriptor is kotlin.String, this returns
            // "id: kotlin.String".
            28 -> (captured as SerialDescriptor).let {
                val i = p0 as Int
                it.getElementName(i) + ": " + it.getElementDescriptor(i).serialName
            }
            else -> {
                (p0 as ClassSerialDescriptorBuilder).also {
                    // Builds a two-element class descriptor, "type" as a string and "value" named
                    // after the captured class, so simpleName Shape gives
                    // "kotlinx.serialization.Polymorphic<Shape>".
                    val stringSerializer = String.serializer()
                    it.element("type", stringSerializer.descriptor)
                    val c = captured as gh2
                    it.element(
                        "value", rw0.q(
                            "kotlinx.serialization.Polymorphic<" + c.a.simpleName + '>', fy2.f,
                            emptyArray()
                        )
                    )
                    it.annotations = c.b
                }
                Unit
            }
        }
    }
}
