package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.MainViewModel

/**
 * Result of a video promotion order (kind 0): ends "Submitting...", shows the message, and after a
 * paid order clears the URL field and reloads the profile for the new coin balance.
 * isSubmitting is the form's MutableState<Boolean>.
 */
@Suppress("UNCHECKED_CAST")
class VideoOrderCallback(
    val viewModel: MainViewModel,
    val isSubmitting: Any,
    val status: MutableState<String>,
    val urlInput: MutableState<String>,
    val kind: Int,
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) {
        (isSubmitting as MutableState<Boolean>).value = false
        status.value = message
        if (success) {
            urlInput.value = ""
            viewModel.loadProfile()
        }
    }
}
