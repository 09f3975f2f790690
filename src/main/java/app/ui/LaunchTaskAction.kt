/*
 * Zero-argument callback that starts one coroutine in the given scope each time it is invoked,
 * picking the work by the kind number. The four state holders arrive untyped and are cast to the
 * types each branch needs. Kinds 0 and 2 remove a FriendUser target, 1 runs an AddFriendAction,
 * and every other value treats the target as a DailyTask. A target of the wrong class fails with
 * ClassCastException when invoke runs. The state casts are unchecked, so a mismatched state type
 * shows up only later, where its value is read.
 */
package app.ui

import com.solrabex.data.DailyTask
import com.solrabex.data.FriendUser
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchTaskAction(
    val scope: CoroutineScope,
    val label: String,
    val target: Any,
    val onSuccess: MutableState<*>,
    val onFailure: MutableState<*>,
    val onRemove: MutableState<*>,
    val onCancel: MutableState<*>,
    val kind: Int
) : kotlin.jvm.functions.Function0<Unit> {
    // kind selects which coroutine block is launched in scope
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // In kind 0 the failure and remove states hold FriendUser lists and the cancel state
            // holds a Boolean.
            0 -> scope.launch(
                block = removeFriendLambda(
                    label,
                    target as FriendUser,
                    onSuccess as MutableState<String>,
                    scope,
                    onFailure as MutableState<List<FriendUser>>,
                    onRemove as MutableState<List<FriendUser>>,
                    onCancel as MutableState<Boolean>
                )
            )
            // Kind 1 builds the action inside the coroutine and runs it there; all four states are
            // typed as String.
            1 -> scope.launch(
                block = { AddFriendAction(
                    label,
                    target as FriendUser,
                    onSuccess as MutableState<String>,
                    scope,
                    onFailure as MutableState<String>,
                    onRemove as MutableState<String>,
                    onCancel as MutableState<String>
                ).run() }
            )
            // Kind 2 leaves the three non-success states typed as Any?.
            2 -> scope.launch(
                block = removeFriendAction(
                    label,
                    target as FriendUser,
                    onSuccess as MutableState<String>,
                    scope,
                    onFailure as MutableState<Any?>,
                    onRemove as MutableState<Any?>,
                    onCancel as MutableState<Any?>
                )
            )
            else -> scope.launch(
                block = DailyTaskAction(
                    label,
                    target as DailyTask,
                    onSuccess,
                    scope,
                    onFailure,
                    onRemove,
                    onCancel
                )
            )
        }
    }
}
