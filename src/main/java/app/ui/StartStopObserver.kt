/*
 * Copies a lifecycle's started state into a StartedStateHolder. ON_START sets isStarted to true,
 * ON_STOP sets it to false, and every other event leaves it unchanged.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StartStopObserver(
    val owner: StartedStateHolder
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                owner.isStarted = true
            }
            Lifecycle.Event.ON_STOP -> {
                owner.isStarted = false
            }
            else -> {}
        }
    }
}
