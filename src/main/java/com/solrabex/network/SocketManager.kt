package com.solrabex.network

import io.socket.client.IO
import io.socket.client.Socket

/**
 * The app's Socket.IO connection to its server (same host as RetrofitClient). Handlers take the
 * event's Object[] arguments (JSON objects arrive as org.json values) and stay registered across
 * reconnects. README "Server API" lists the events.
 */
object SocketManager {
    private var socket: Socket? = null
    private var token: String? = null
    private val handlers = mutableMapOf<String, MutableList<(Array<Any?>) -> Any?>>()

    fun connect(token: String) {
        this.token = token
        socket?.let { it.off(); it.disconnect() }
        val options = IO.Options.builder()
            .setAuth(mapOf("token" to token))
            .build()
        val s = IO.socket(RetrofitClient.baseUrl, options)
        for ((event, list) in handlers) list.forEach { h -> s.on(event) { args -> h(arrayOf(*args)) } }
        socket = s
        s.connect()
    }

    // Connects again with the last token, e.g. when the network comes back.
    fun reconnect() {
        val t = token ?: return
        if (socket?.connected() == true) return
        connect(t)
    }

    fun disconnect() {
        socket?.let { it.off(); it.disconnect() }
        socket = null
    }

    fun isConnected(): Boolean = socket?.connected() == true

    fun emit(event: String, vararg args: Any) {
        socket?.emit(event, *args)
    }

    fun on(event: String, handler: (Array<Any?>) -> Any?) {
        handlers.getOrPut(event) { mutableListOf() }.add(handler)
        socket?.on(event) { args -> handler(arrayOf(*args)) }
    }

    fun off(event: String) {
        handlers.remove(event)
        socket?.off(event)
    }
}
