package com.solrabex.host;

import java.util.Map;

/**
 * Starts the music API stand-in (stubs/music/server.js, Node.js, no packages) on loopback and points the
 * app's music client at it: the system property "solrabex.music.url" and app.ui.HttpClientConfigurer's
 * baseUrl. start() runs one per JVM on a free port; start(port) another one on the given port (ended
 * with its process). The processes end with the JVM.
 */
public final class MusicApi {
  private static final String URL = "solrabex.music.url";

  private MusicApi() {}

  public static synchronized String start() throws Exception {
    String url = System.getProperty(URL);
    if (url == null) {
      url = "http://127.0.0.1:" + launch(0)[0] + "/youtubei/v1/";
      System.setProperty(URL, url);
    }
    app.ui.HttpClientConfigurer.setBaseUrl(url);
    return url;
  }

  /** A stand-in on port (0 = a free one): its port and its process. */
  public static Object[] launch(int port) throws Exception {
    return Backend.launch("stubs/music/server.js", Map.of("PORT", String.valueOf(port)));
  }
}
