/*
 * Forwards to the view model's loadMoreResults from a suspending context.
 */
package com.solrabex.music.ui

import com.solrabex.music.MusicViewModel

internal suspend fun loadMore(viewModel: MusicViewModel) {
    viewModel.loadMoreResults()
}
