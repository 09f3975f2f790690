package com.solrabex.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend stand-in (stubs/backend/server.js, Node.js) once per JVM on a free loopback port and
 * points the app at it: the system property "solrabex.api.url", which RetrofitClient (and through it
 * SocketManager) reads when it is first used; a test run on a shared sandbox sets it too:
 * {@code RetrofitClient.setBaseUrl(Backend.start())}. Needs `npm ci` in stubs/backend. The process ends with the JVM.
 */
public final class Backend {
  private static final String URL = "solrabex.api.url";

  private Backend() {}

  public static synchronized String start() throws Exception {
    String url = System.getProperty(URL);
    if (url != null) return url;
    ProcessBuilder pb = new ProcessBuilder("node", new File("stubs/backend/server.js").getAbsolutePath());
    pb.environment().put("PORT", "0");
    pb.redirectErrorStream(true);
    Process p = pb.start();
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
    String line;
    while ((line = out.readLine()) != null && !line.startsWith("listening on ")) System.err.println(line);
    if (line == null) throw new IllegalStateException("backend stand-in did not start (npm ci in stubs/backend?)");
    Thread drain = new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } });
    drain.setDaemon(true);
    drain.start();
    url = "http://127.0.0.1:" + line.substring("listening on ".length()).trim() + "/";
    System.setProperty(URL, url);
    return url;
  }
}
