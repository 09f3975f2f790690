package com.solrabex.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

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
    url = "http://127.0.0.1:" + launch("stubs/backend/server.js", Map.of("PORT", "0"))[0] + "/";
    System.setProperty(URL, url);
    return url;
  }

  /**
   * Starts a Node.js stand-in with these environment values and waits for its "listening on N": its port and its
   * process, which ends with the JVM.
   */
  public static Object[] launch(String script, Map<String, String> env) throws Exception {
    ProcessBuilder pb = new ProcessBuilder("node", new File(script).getAbsolutePath());
    pb.environment().putAll(env);
    pb.redirectErrorStream(true);
    Process p = pb.start();
    Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
    BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
    String line;
    while ((line = out.readLine()) != null && !line.startsWith("listening on ")) System.err.println(line);
    if (line == null) throw new IllegalStateException(script + " did not start (npm ci in its folder?)");
    Thread drain = new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } });
    drain.setDaemon(true);
    drain.start();
    return new Object[] {Integer.parseInt(line.substring("listening on ".length()).trim()), p};
  }
}
