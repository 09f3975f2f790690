package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.BoostStatusResponse
import com.solrabex.network.RetrofitClient

suspend fun FetchBoostStatus(boostId: String, statusState: MutableState<BoostStatusResponse?>) {
    try {
        // The response replaces statusState only if this call returns without throwing.
        val boostStatus = RetrofitClient.api.getBoostStatus(boostId)
        statusState.value = boostStatus
    } catch (e: Exception) {
        // Failures are ignored; the state keeps its previous value
    }
}
