package com.solrabex

import com.solrabex.host.Backend

/** A second backend stand-in that offers version 2 (forced or not), for the update dialog. One per kind, per JVM. */
object UpdateServer {
    private val started = mutableMapOf<Boolean, String>()

    fun start(forced: Boolean): String = started.getOrPut(forced) {
        val env = mapOf("PORT" to "0", "VERSION_CODE" to "2", "VERSION_NAME" to "2.0", "FORCE_UPDATE" to forced.toString())
        "http://127.0.0.1:" + Backend.launch("stubs/backend/server.js", env)[0] + "/"
    }
}
