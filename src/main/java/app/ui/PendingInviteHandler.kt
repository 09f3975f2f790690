package app.ui

import android.content.SharedPreferences
import com.solrabex.MainActivity
import com.solrabex.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Startup step run once the main view model can be initialised.
 *
 * - Initialises the view model with the current value of [inviteLinkState] (which must be set).
 * - SharedPreferences `pending_group_invite`: when present, removes it and joins the group by that link.
 * - SharedPreferences `pending_vc_join`: when present, removes it, sets [voiceChannelState] to
 *   the chat tab ([EmptyHolder]) and stores the id under `auto_join_vc`.
 */
class PendingInviteHandler(
    val activity: MainActivity,
    val inviteLinkState: MutableState<String?>,
    val voiceChannelState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val activity = this.activity
        val model: MainViewModel = activity.mainViewModel()
        // This throws if inviteLinkState is still null, and then none of the preference steps run.
        model.init(inviteLinkState.value!!)
        // Mode 0 is Context.MODE_PRIVATE.
        val preferences: SharedPreferences = activity.getSharedPreferences("prefs", 0)
        val string = preferences.getString("pending_group_invite", null)
        if (string != null) {
            // The key is removed before joining, so the invite is consumed even if the join fails.
            preferences.edit().remove("pending_group_invite").apply()
            val serverManager: ServerManager = activity.serverManager()
            serverManager.joinGroupByLink(string)
        }
        val string2 = preferences.getString("pending_vc_join", null)
        if (string2 != null) {
            // The removal and the put are separate edits; the pending id ends up stored under
            // auto_join_vc.
            preferences.edit().remove("pending_vc_join").apply()
            voiceChannelState.value = EmptyHolder.INSTANCE
            preferences.edit().putString("auto_join_vc", string2).apply()
        }
    }
}
