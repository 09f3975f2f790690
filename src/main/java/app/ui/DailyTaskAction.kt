package app.ui

import androidx.compose.runtime.MutableState
import com.solrabex.data.DailyTask
import com.solrabex.network.RetrofitClient
import kotlinx.coroutines.CoroutineScope

/**
 * Claims a finished daily task's coins, then reloads the day's tasks into the list states.
 */
@Suppress("UNCHECKED_CAST")
fun DailyTaskAction(
    token: String,
    task: DailyTask,
    status: MutableState<*>,
    scope: CoroutineScope,
    tasks: MutableState<*>,
    date: MutableState<*>,
    loading: MutableState<*>,
): suspend CoroutineScope.() -> Unit = {
    try {
        val earned = RetrofitClient.api.claimTask(token, task._id)
        (status as MutableState<String>).value = "✅ +${earned.earned} coins mile!"
        (loading as MutableState<Boolean>).value = true
        val response = RetrofitClient.api.getDailyTasks(token)
        (tasks as MutableState<List<DailyTask>>).value = response.tasks
        (date as MutableState<String>).value = response.date
    } catch (e: Exception) {
        // 409 = already claimed, 400 = not finished yet; both leave the list as it is.
        (status as MutableState<String>).value = when {
            e.message?.contains("409") == true -> "❌ Already claimed"
            e.message?.contains("400") == true -> "❌ Task abhi poora nahi hua"
            else -> "❌ ${e.message?.take(40)}"
        }
    } finally {
        (loading as MutableState<Boolean>).value = false
    }
}
