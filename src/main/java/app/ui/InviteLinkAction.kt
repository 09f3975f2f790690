package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState

// The group invite link card: Copy (0) or Share (1).
class InviteLinkAction(val context: Context, val link: MutableState<String>, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("invite", link.value))
            Toast.makeText(context, "Link copy ho gaya", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, link.value)
            context.startActivity(Intent.createChooser(intent, "Share"))
        }
    }
}
