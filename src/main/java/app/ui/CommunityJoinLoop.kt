/*
 * Calls joinCommunity every 30 seconds and loops until the coroutine is cancelled.
 */
package app.ui

import com.solrabex.viewmodel.ChatViewModel

import kotlinx.coroutines.delay

suspend fun communityJoinLoop(vm: ChatViewModel) {
    while (true) {
        delay(30_000)
        vm.joinCommunity()
    }
}
