package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.solrabex.data.MatchData

/**
 * Opens the matched channel on YouTube and marks it opened, which moves the card on: to the
 * countdown on a listed channel card (kind 0), to the accept button on a queue match (kind 1).
 */
class MatchCardClickAction(
    val context: Context,
    val match: MatchData,
    val opened: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(match.channelUrl)))
        opened.value = true
    }
}

typealias ContextMatchAction = MatchCardClickAction
