package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.MainViewModel

class ReferralLoader(
    val viewModel: MainViewModel,
    val loading: MutableState<Boolean>
) {
    suspend fun load() {
        // The flag is cleared before the call and set to true only when loadReferral throws.
        loading.value = false
        try {
            viewModel.loadReferral()
        } catch (e: Exception) {
            loading.value = true
        }
    }
}
