/*
 * Starts a leaderboard load only when the view model holds none yet.
 */
package app.ui

import com.solrabex.viewmodel.MainViewModel

class LeaderboardLoader(val viewModel: MainViewModel) {

    fun load() {
        if (viewModel.leaderboard.value == null) {
            viewModel.loadLeaderboard()
        }
    }
}
