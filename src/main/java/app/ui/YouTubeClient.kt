package app.ui

/**
 * The client that the music API requests name: its name and version go into the headers
 * (youTubeMusicHeaders) and into each body's context (sessionFor), its user agent into User-Agent.
 * The code calls it SessionProvider, YouTubeClient and SearchBodyProvider.
 */
class YouTubeClient(
    val clientName: String,
    val clientVersion: String,
    val userAgent: String,
) {
    /** The context of a request body: this client, in the country and language of config. */
    fun sessionFor(config: ClientConfig?): SearchContext =
        InnertubeContext(client = Client(clientName, clientVersion, gl = config?.country, hl = config?.hl))

    companion object {
        @JvmField
        val defaultSession = YouTubeClient(
            clientName = "WEB_REMIX",
            clientVersion = "1.20250101.01.00",
            userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:140.0) Gecko/20100101 Firefox/140.0",
        )
    }
}

typealias SessionProvider = YouTubeClient
typealias SearchBodyProvider = YouTubeClient
