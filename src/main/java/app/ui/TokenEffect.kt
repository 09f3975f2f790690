package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keyed on the session token: PendingInviteHandler's start of the session and the links kept for it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TokenEffect(
    activity: MainActivity, tokenState: MutableState<Any?>, screenState: MutableState<Any?>, continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { PendingInviteHandler(activity, tokenState as MutableState<String?>, screenState).invoke(this) }
