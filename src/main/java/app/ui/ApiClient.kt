package app.ui

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse

typealias ApiClient = HttpRetry

/** The search request (first page, or the page of a continuation token) that HttpRetry.retry repeats. */
suspend fun HttpRetry.ownerRequest(
    session: SessionProvider,
    query: String?,
    params: String?,
    continuation: String?,
): HttpResponse = searchRequest(session, query, params, continuation)()

/** POST player: the streams and details of one song. */
suspend fun HttpRetry.player(
    session: SessionProvider,
    videoId: String,
    playlistId: String?,
    signatureTimestamp: Int?,
    visitorData: String?,
): HttpResponse = client!!.post("player") {
    configureJsonRequest(this, session, true)
    val context = session.sessionFor(config)
    setBody(
        PlayerBody(
            context = context.copy(client = context.client.copy(visitorData = visitorData)),
            videoId = videoId,
            playlistId = playlistId,
            playbackContext = signatureTimestamp?.let {
                PlayerBody.PlaybackContext(PlayerBody.PlaybackContext.ContentPlaybackContext(it))
            },
        )
    )
}
