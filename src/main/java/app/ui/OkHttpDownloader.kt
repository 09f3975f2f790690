/*
 * Adapts the extractor's Downloader to OkHttp. execute copies the method, URL, body and headers
 * into an OkHttp request, sends it synchronously on the shared client, and wraps the reply as an
 * extractor Response. A reply with HTTP 429 is closed and raised as a ReCaptchaException instead.
 */
package app.ui

import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.schabi.newpipe.extractor.downloader.Downloader
import org.schabi.newpipe.extractor.downloader.Request
import org.schabi.newpipe.extractor.downloader.Response
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException

class OkHttpDownloader : Downloader() {

    /**
     * One client is built per downloader and reused for every call; proxy(null) leaves the proxy
     * choice to OkHttp's proxy selector.
     */
    val client = OkHttpClient.Builder().proxy(null).proxyAuthenticator(ProxyAuthenticator(3)).build()

    override fun execute(request: Request): Response {
        val httpMethod = request.httpMethod()
        val url = request.url()
        val headers = request.headers()
        val dataToSend = request.dataToSend()

        // The fixed User-Agent goes in first. A single request value for that header replaces it
        // through header(), and a multi-valued one removes it before each value is added.
        val requestBuilder = okhttp3.Request.Builder().method(httpMethod, dataToSend?.toRequestBody()).url(url).addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:140.0) Gecko/20100101 Firefox/140.0")

        headers.forEach { (headerName, headerValueList) ->
            if (headerValueList.size > 1) {
                requestBuilder.removeHeader(headerName)
                headerValueList.forEach { headerValue -> requestBuilder.addHeader(headerName, headerValue) }
            } else if (headerValueList.size == 1) {
                requestBuilder.header(headerName, headerValueList[0])
            }
        }

        val response = client.newCall(requestBuilder.build()).execute()

        if (response.code == 429) {
            response.close()
            throw ReCaptchaException("reCaptcha Challenge requested", url)
        }

        // string() reads the whole body into memory and closes it; a missing body gives null.
        return Response(response.code, response.message, response.headers.toMultimap(), response.body?.string(), response.request.url.toString())
    }
}
