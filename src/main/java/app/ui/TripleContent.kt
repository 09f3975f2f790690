package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.solrabex.MainActivity
import com.solrabex.data.GroupInviteNotif

/** Kind 2: the group invite dialog's body (GroupInviteDetails); joining moves [screenState] to the chat tab. */
class TripleContent(
    private val invite: GroupInviteNotif, private val activity: MainActivity, private val screenState: MutableState<Any?>, private val kind: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { GroupInviteDetails(activity, invite, screenState as MutableState<Boolean>) }
}
