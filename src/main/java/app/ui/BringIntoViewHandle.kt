/*
 * Holds one BringIntoViewRequester that callers can keep and later suspend on.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

/** A focusable's bring-into-view requester. */
class BringIntoViewHandle {
    /**
     * Created once per handle; BringIntoViewNode delegates to this requester.
     */
    val requester: BringIntoViewRequester = BringIntoViewRequester()

    suspend fun bringIntoView() = requester.bringIntoView()
}
