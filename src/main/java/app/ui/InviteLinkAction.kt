/*
 * Runs a group invite link action. The fetch action fills the link state through the view model.
 * The copy and share actions read that state and use the context.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.solrabex.viewmodel.ChatViewModel

/**
 * The group invite link: the link card's Copy (0) or Share (1); or group info's "Invite Link" tile,
 * which fetches the room's link into its state and closes the panel, so that the link card shows.
 */
class InviteLinkAction private constructor(
    val kind: Int,
    private val context: Context?,
    private val viewModel: ChatViewModel?,
    private val roomId: String?,
    private val link: MutableState<*>,
    private val panel: MutableState<Any?>?,
) : () -> Unit {
    /**
     * This constructor leaves viewModel null, so invoke takes the copy or share path.
     */
    constructor(context: Context, link: MutableState<String>, kind: Int) : this(kind, context, null, null, link, null)

    /**
     * This constructor sets viewModel, so invoke always fetches, whatever kind is.
     */
    constructor(viewModel: ChatViewModel, roomId: String, link: MutableState<Any?>, panel: MutableState<Any?>, kind: Int) :
        this(kind, null, viewModel, roomId, link, panel)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The presence of the view model picks the path before kind is looked at.
        if (viewModel != null) {
            viewModel.getGroupInviteLink(roomId!!) { fetched ->
                (link as MutableState<Any?>).value = fetched
                // The panel closes only inside the callback, after the fetched link is stored, so
                // the link card has a value to show.
                panel!!.value = false
            }
            return
        }
        // Here the link state must hold a String. Kind 0 copies it, and any other kind shares it.
        val text = link.value as String
        if (kind == 0) {
            val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("invite", text))
            Toast.makeText(context, "Link copy ho gaya", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // The chooser is shown every time, even when there is a default app for sharing text.
            context!!.startActivity(Intent.createChooser(intent, "Share"))
        }
    }
}
