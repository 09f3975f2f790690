package com.solrabex

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.solrabex.host.Backend
import com.solrabex.network.RetrofitClient

/**
 * The backend stand-in for a test: started once per JVM (host.Backend), with the app pointed at it. Each test
 * has a new Application: the shared AndroidViewModelFactory, which the activities' default factory asks for,
 * would keep the first test's, and with it that test's prefs and session.
 */
object BackendStub {
    fun start(): String {
        AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        return Backend.start().also { RetrofitClient.baseUrl = it }
    }
}
