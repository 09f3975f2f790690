// Stands in for NewPipeExtractor's org.schabi.newpipe.extractor.downloader.Request (no registry here
// serves that library): the request that a Downloader executes, with the accessors the app reads.
package org.schabi.newpipe.extractor.downloader;

import java.util.List;
import java.util.Map;

public class Request {
    private final String httpMethod;
    private final String url;
    private final Map<String, List<String>> headers;
    private final byte[] dataToSend;

    public Request(String httpMethod, String url, Map<String, List<String>> headers, byte[] dataToSend) {
        this.httpMethod = httpMethod;
        this.url = url;
        this.headers = headers;
        this.dataToSend = dataToSend;
    }

    public String httpMethod() { return httpMethod; }

    public String url() { return url; }

    public Map<String, List<String>> headers() { return headers; }

    /** The body to send; null for none. */
    public byte[] dataToSend() { return dataToSend; }
}
