package com.solrabex.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // The app's own server. Runs and tests point the app at another one (the backend stand-in on
    // loopback) with the system property "solrabex.api.url" or by setting baseUrl.
    const val DEFAULT_BASE_URL = "https://backend.example/"

    @JvmStatic
    var baseUrl: String = System.getProperty("solrabex.api.url") ?: DEFAULT_BASE_URL
        set(value) {
            field = if (value.endsWith("/")) value else "$value/"
            built = null
        }

    private var built: ApiService? = null

    val api: ApiService
        get() = built ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
            .also { built = it }
}
