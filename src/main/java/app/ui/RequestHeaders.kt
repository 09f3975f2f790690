package app.ui

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder

/**
 * The headers of every music API request (HttpRetry.configureJsonRequest): those that
 * youTubeMusicHeaders gives for the session's client. enabled asks for the signed-in headers; no
 * sign-in to the music service is made, so there are none to add.
 */
class RequestHeaders(
    private val session: SessionProvider,
    private val retry: HttpRetry,
    private val enabled: Boolean,
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.appendAll(HttpRequestBuilder().apply { youTubeMusicHeaders(session) }.headers.build())
    }
}
