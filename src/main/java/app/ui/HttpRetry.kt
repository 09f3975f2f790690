/*
 * Configures JSON requests and retries a request with exponential backoff. retry runs ownerRequest
 * through retryWithBackoff with three attempts, a 500 ms first wait and a factor of 2; only
 * IOException triggers another attempt, while any other exception escapes at once.
 */
package app.ui

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent

import java.io.IOException

import kotlinx.coroutines.delay

class HttpRetry {
    var config: ClientConfig? = null
    var client: HttpClient? = null
    var parameters: Map<String, Any?>? = null

    fun configureJsonRequest(request: HttpRequestBuilder, session: SessionProvider, enabled: Boolean) {
        request.contentType(ContentType.Application.Json)
        request.headers(RequestHeaders(session, this, enabled))
        request.userAgent(session.userAgent)
        // Adds prettyPrint=false as a query parameter.
        request.parameter("prettyPrint", false)
    }

    suspend fun retry(
        session: SessionProvider,
        first: String? = null,
        second: String? = null,
        continuation: String? = null
    ): HttpResponse =
        retryWithBackoff(
            times = 3,
            initialDelay = 500,
            factor = 2.0
        ) {
            ownerRequest(session, first, second, continuation)
        }

    suspend fun retryWithBackoff(
        times: Int,
        initialDelay: Long,
        factor: Double,
        block: suspend () -> HttpResponse
    ): HttpResponse {
        var currentDelay = initialDelay
        var attempt = 0

        while (true) {
            try {
                return block()
            } catch (e: IOException) {
                // With times 3, the first failure waits 500 ms, the second waits 1000 ms and the
                // third rethrows, so block runs at most three times; a times value of 1 or less
                // rethrows the first failure.
                attempt++
                if (attempt >= times) {
                    throw e
                }
                delay(currentDelay)
                currentDelay = (currentDelay * factor).toLong()
            }
        }
    }

}
