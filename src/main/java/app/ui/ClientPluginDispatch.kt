/*
 * Adapts many single-argument functions to one (Any?) -> Any? type, and the id fixed at
 * construction picks the body that runs on each call. Each case first casts its argument to the
 * type that its Ktor helper or inline body takes, so passing the wrong type for an id throws
 * ClassCastException. Ids 0 to 12 hand an HttpRequestBuilder to the SSE or WebSocket builder
 * helpers. The higher ids reach header, case-insensitive map, method, serialization,
 * connection-option, compression and content-negotiation helpers.
 */
package app.ui

import com.solrabex.data.ChatMessage
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.compression.ContentEncodingKt
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CookieDateParser
import io.ktor.http.HttpMethod
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.ConnectionOptions
import io.ktor.http.cio.internals.CharsKt
import io.ktor.serialization.Configuration
import io.ktor.serialization.ContentConverter
import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.CaseInsensitiveString

// One function class shared by several call sites; [id] selects the body.
class ClientPluginDispatch(@JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any id above 28, or a negative one, falls through to CookieDateParser with a Char
        // argument.
        return when (id) {
            0 -> BuildersKt.y(p1 as HttpRequestBuilder)
            1 -> BuildersKt.g(p1 as HttpRequestBuilder)
            2 -> BuildersKt.i(p1 as HttpRequestBuilder)
            3 -> io.ktor.client.plugins.websocket.BuildersKt.g(p1 as HttpRequestBuilder)
            4 -> BuildersKt.u(p1 as HttpRequestBuilder)
            5 -> io.ktor.client.plugins.websocket.BuildersKt.f(p1 as HttpRequestBuilder)
            6 -> BuildersKt.j(p1 as HttpRequestBuilder)
            7 -> io.ktor.client.plugins.websocket.BuildersKt.h(p1 as HttpRequestBuilder)
            8 -> BuildersKt.o(p1 as HttpRequestBuilder)
            9 -> BuildersKt.h(p1 as HttpRequestBuilder)
            10 -> io.ktor.client.plugins.websocket.BuildersKt.p(p1 as HttpRequestBuilder)
            11 -> BuildersKt.s(p1 as HttpRequestBuilder)
            12 -> BuildersKt.x(p1 as HttpRequestBuilder)
            // Ids 13 to 18 take plain values such as a CharSequence, a map entry, a String or an
            // HttpMethod rather than a request builder.
            13 -> CIOHeaders.c(p1 as CharSequence)
            14 -> CaseInsensitiveMap.a(p1 as Map.Entry<*, *>)
            15 -> CaseInsensitiveMap.b(p1 as Map.Entry<*, *>)
            16 -> CaseInsensitiveMap.c(p1 as CaseInsensitiveString)
            17 -> CaseInsensitiveMap.e(p1 as String)
            18 -> CharsKt.b(p1 as HttpMethod)
            19 -> {
                // Id 19 returns the message's _id field and calls no helper.
                val message = p1 as ChatMessage
                message._id
            }
            20 -> {
                // Ids 20 to 22 only check the argument's type and then return Unit.
                p1 as String
                Unit
            }
            21 -> {
                p1 as KeyboardActionHost
                Unit
            }
            22 -> {
                val l = p1 as PackedOffset
                Unit
            }
            // Ids 23 to 28 pass plugin configuration objects, converters and option pairs to their
            // helpers.
            23 -> Configuration.a(p1 as ContentConverter)
            24 -> ConnectionOptions.b(p1 as Pair<*, *>)
            25 -> ContentEncodingKt.b(p1 as ClientPluginBuilder<*>)
            26 -> ContentEncodingKt.a(p1 as ContentEncodingConfig)
            27 -> ContentNegotiationKt.b(p1 as ContentNegotiationConfig.ConverterRegistration)
            28 -> ContentNegotiationKt.a(p1 as ClientPluginBuilder<*>)
            else -> CookieDateParser.e(p1 as Char)
        }
    }
}
