/*
 * Implements many small callbacks as one Function1 class, choosing the body by the integer kind
 * given at construction. Each branch casts the argument to the type it expects, then either hands
 * it to another function and returns that result, or fills in a builder or config object and
 * returns Unit. Kind 6 creates a nested instance of kind 10 to set up its JSON format, so those
 * two kinds are tied together. The kind is fixed per instance, so the caller must pass an argument
 * of the matching type on every call.
 */
package app.ui

import com.solrabex.music.ui.MusicScreenKt
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.HttpRequestRetryKt
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.HttpTimeoutKt
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.request.HttpRequestKt
import io.ktor.client.request.header
import io.ktor.http.HttpUrlEncodedKt
import io.ktor.http.URLBuilder
import io.ktor.serialization.kotlinx.json.JsonSupportKt
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.collections.MapDelegatesKt
import io.ktor.utils.io.LookAheadSuspendSession
import kotlin.time.InstantKt
import kotlinx.serialization.json.JsonElement
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.io.File
import java.util.concurrent.TimeUnit

/** Shared callback implementation; [kind] selects which callback body runs. */
class ConfigLambda(
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The provider argument is ignored, so instances built this way always run the OkHttp client
     * builder setup of kind 11.
     */
    constructor(@Suppress("UNUSED_PARAMETER") provider: HttpClientProvider) : this(11)

    /**
     * Casts are unchecked: an argument of the wrong type throws ClassCastException, and any kind
     * outside 0 to 28, negatives included, falls through to the final branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> HttpRequestKt.a(input as URLBuilder)
        1 -> HttpRequestKt.b(input as URLBuilder)
        2 -> HttpRequestLifecycleKt.c(input as ClientPluginBuilder<*>)
        3 -> HttpRequestRetryKt.a(input as ClientPluginBuilder<*>)
        4 -> HttpTimeoutKt.a(input as ClientPluginBuilder<*>)
        5 -> HttpUrlEncodedKt.a(input as Pair<*, *>)
        // The JSON format comes from a nested ConfigLambda of kind 10, so changing kind 10 changes
        // how content negotiation parses and writes JSON.
        6 -> {
            (input as ContentNegotiationConfig).json(JsonFormats.create(ConfigLambda(10)))
            Unit
        }
        7 -> {
            (input as ContentEncodingConfig).apply {
                // Quality weights in the Accept-Encoding header make gzip at 0.9 preferred over
                // deflate at 0.8.
                gzip(0.9f)
                deflate(0.8f)
            }
            Unit
        }
        8 -> {
            (input as HttpTimeoutConfig).apply {
                // Values are in milliseconds: 60 s for the whole request, 30 s to connect, 60 s
                // between socket reads or writes.
                requestTimeoutMillis = 60000L
                connectTimeoutMillis = 30000L
                socketTimeoutMillis = 60000L
            }
            Unit
        }
        9 -> {
            (input as DefaultRequest.DefaultRequestBuilder).apply {
                // Sets the base URL and default headers that are merged into requests made by this
                // client.
                url("https://music.youtube.com/youtubei/v1/")
                header("Accept", "application/json")
                header("Accept-Language", "en-US,en;q=0.9")
                header("Cache-Control", "no-cache")
            }
            Unit
        }
        10 -> {
            (input as JsonBuilder).apply {
                c = true
                b = false
                a = true
            }
            Unit
        }
        11 -> {
            (input as OkHttpClient.Builder).apply {
                // Keeps at most 10 idle connections, and closes each one after it has been idle
                // for 5 minutes.
                connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(60L, TimeUnit.SECONDS)
                writeTimeout(60L, TimeUnit.SECONDS)
                // HTTP/2 is preferred, with HTTP/1.1 as the fallback; OkHttp needs HTTP_1_1 to be
                // in this list.
                protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
                retryOnConnectionFailure(true)
                // 50 MB response cache in the temp directory
                cache(Cache(File(System.getProperty("java.io.tmpdir"), "http_cache"), 52428800L))
            }
            Unit
        }
        12 -> InstantKt.b(input as Char)
        13 -> InstantKt.e(input as Char)
        14 -> InstantKt.c(input as Char)
        15 -> InstantKt.a(input as Char)
        16 -> InstantKt.f(input as Char)
        17 -> InstantKt.d(input as Char)
        18 -> {
            val builder = input as ClassSerialDescriptorBuilder
            // Registers five named elements in this order, each backed by a DescriptorProvider of
            // kinds 19 through 23.
            ClassSerialDescriptorBuilder.a(builder, "JsonPrimitive", DeferredSerialDescriptor(DescriptorProvider(19)))
            ClassSerialDescriptorBuilder.a(builder, "JsonNull", DeferredSerialDescriptor(DescriptorProvider(20)))
            ClassSerialDescriptorBuilder.a(builder, "JsonLiteral", DeferredSerialDescriptor(DescriptorProvider(21)))
            ClassSerialDescriptorBuilder.a(builder, "JsonObject", DeferredSerialDescriptor(DescriptorProvider(22)))
            ClassSerialDescriptorBuilder.a(builder, "JsonArray", DeferredSerialDescriptor(DescriptorProvider(23)))
            Unit
        }
        19 -> {
            // Builds key:value text, writing the key through JsonStrings.appendQuoted and the
            // value through its toString.
            val entry = input as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonElement
            val builder = StringBuilder()
            JsonStrings.appendQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
        20 -> JsonSupportKt.a(input as JsonBuilder)
        21 -> LookAheadSuspendSession.a(input as ByteReadSource)
        22 -> {
            // The cast is the only check: an empty list is accepted, while a non-list throws.
            input as List<*>
            Unit
        }
        // Kinds 23 and 24 both negate; Int.MIN_VALUE overflows and comes back unchanged.
        23 -> -(input as Int)
        24 -> -(input as Int)
        25 -> MapDelegatesKt.b(input as Boolean)
        26 -> MapDelegatesKt.a(input as String)
        27 -> MusicScreenKt.handleInput(input as String)
        28 -> OkHttpConfig.a(input as OkHttpClient.Builder)
        else -> OkHttpEngine.U(input as OkHttpClient)
    }
}
