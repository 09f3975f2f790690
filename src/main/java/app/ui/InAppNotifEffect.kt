package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.solrabex.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The banner's effect, run again for each new notification: it slides in from its rest position, stays four
 * seconds, then hides and the notification is cleared.
 */
@Suppress("UNUSED_PARAMETER")
fun InAppNotifEffect(
    activity: MainActivity,
    inAppNotif: State<*>,
    dragOffset: MutableState<Any?>,
    inApp: MutableState<Any?>,
    continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    if (inAppNotif.value != null) {
        dragOffset.value = 0f
        inApp.value = true
        delay(4000)
        inApp.value = false
        activity.chatViewModel.clearInAppNotif()
    }
}
