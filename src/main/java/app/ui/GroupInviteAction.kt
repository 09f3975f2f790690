package app.ui

import com.solrabex.MainActivity
import com.solrabex.data.GroupInviteNotif

/** Kind 0: the group invite dialog dismissed, which turns the invite down. */
class GroupInviteAction(private val activity: MainActivity, private val invite: GroupInviteNotif, private val kind: Int) : () -> Unit {
    override fun invoke() = activity.rejectGroupInvite(invite)
}
