package com.solrabex

import com.solrabex.host.Backend
import com.solrabex.network.RetrofitClient

/** The backend stand-in for a test: started once per JVM (host.Backend), with the app pointed at it. */
object BackendStub {
    fun start(): String = Backend.start().also { RetrofitClient.baseUrl = it }
}
