/*
 * Loads the referral through the view model, clearing the failure flag first and setting it if any
 * Exception escapes.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.MainViewModel

class ReferralLoader(
    val viewModel: MainViewModel,
    val failed: MutableState<Boolean>
) {
    suspend fun load() {
        failed.value = false
        try {
            viewModel.loadReferral()
        } catch (e: Exception) {
            failed.value = true
        }
    }
}
