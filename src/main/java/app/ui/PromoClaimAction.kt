package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.PromoVideo
import com.solrabex.viewmodel.MainViewModel

/** "+N coins" on a watched promo video: claims the reward; "+" in the message shows green. */
class PromoClaimAction(
    val viewModel: MainViewModel,
    val video: PromoVideo,
    val watched: MutableState<Boolean>,
    val message: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        viewModel.claimPromoVideo(video._id) { success, text ->
            if (success) watched.value = true
            message.value = text
        }
    }
}
