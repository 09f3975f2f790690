package com.solrabex

import java.io.File

/** A second backend stand-in that offers version 2 (forced or not), for the update dialog. One per kind, per JVM. */
object UpdateServer {
    private val started = mutableMapOf<Boolean, String>()

    fun start(forced: Boolean): String = started.getOrPut(forced) {
        val pb = ProcessBuilder("node", File("stubs/backend/server.js").absolutePath).redirectErrorStream(true)
        pb.environment().putAll(mapOf("PORT" to "0", "VERSION_CODE" to "2", "VERSION_NAME" to "2.0", "FORCE_UPDATE" to forced.toString()))
        val p = pb.start()
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
        val out = p.inputStream.bufferedReader()
        var line = out.readLine()
        while (line != null && !line.startsWith("listening on ")) line = out.readLine()
        Thread { out.forEachLine { } }.apply { isDaemon = true }.start()
        "http://127.0.0.1:" + line!!.removePrefix("listening on ").trim() + "/"
    }
}
