package app.ui

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import kotlinx.serialization.json.Json
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Protocol
import java.io.File
import java.util.concurrent.TimeUnit

/** The OkHttp engine of the music API client: pool, timeouts, HTTP/2 and a 50 MB response cache. */
fun HttpClientConfig<OkHttpConfig>.OkHttpEngineConfig() {
    engine {
        config {
            connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            retryOnConnectionFailure(true)
            cache(Cache(File(System.getProperty("java.io.tmpdir"), "http_cache"), 52428800L))
        }
    }
}

/**
 * The music API client's plugins: JSON bodies, gzip/deflate, timeouts, and the default request (the
 * API's base URL, JSON and language headers). The base URL is a setting: the service's own host by
 * default, the system property "solrabex.music.url", or [baseUrl] set (runs and tests point it at the
 * music stand-in on loopback). It is read at each request.
 */
class HttpClientConfigurer : HttpClientPlugin<Unit, HttpClientConfigurer> {
    override val key: AttributeKey<HttpClientConfigurer> = KEY

    override fun prepare(block: Unit.() -> Unit): HttpClientConfigurer = this

    override fun install(plugin: HttpClientConfigurer, scope: HttpClient) {
        scope.add(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true })
        }
        scope.add(ContentEncoding) {
            gzip(0.9f)
            deflate(0.8f)
        }
        scope.add(HttpTimeout) {
            requestTimeoutMillis = 60000L
            connectTimeoutMillis = 30000L
            socketTimeoutMillis = 60000L
        }
        scope.add(DefaultRequest) {
            url(baseUrl)
            header("Accept", "application/json")
            header("Accept-Language", "en-US,en;q=0.9")
            header("Cache-Control", "no-cache")
        }
    }

    // Prepared and installed on the client as HttpClientConfig.install does.
    private fun <B : Any, P : Any> HttpClient.add(plugin: HttpClientPlugin<B, P>, configure: B.() -> Unit) {
        plugin.install(plugin.prepare(configure), this)
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://music.youtube.com/youtubei/v1/"

        private val KEY = AttributeKey<HttpClientConfigurer>("HttpClientConfigurer")

        @JvmStatic
        var baseUrl: String = System.getProperty("solrabex.music.url") ?: DEFAULT_BASE_URL
            set(value) {
                field = if (value.endsWith("/")) value else "$value/"
            }
    }
}
