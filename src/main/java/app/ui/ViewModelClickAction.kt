package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.MatchData
import com.solrabex.viewmodel.MainViewModel

/** Kind 11: "✅ Subbed" on a listed channel card; the card shows Done and the reward is claimed. */
class ViewModelClickAction(
    val kind: Int,
    val viewModel: MainViewModel,
    val match: MatchData,
    val onJoin: () -> Unit,
    val subscribed: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        subscribed.value = true
        viewModel.subscribeChannel(match.matchId)
        onJoin()
    }
}
