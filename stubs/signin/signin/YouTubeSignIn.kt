// Stand-in for the "Login with YouTube" step (Google sign-in with the YouTube channel), a service that is not
// rebuilt here. It answers with this device's channel: created once, kept in its own preferences file, the
// same on every later sign-in until the app's data is cleared.
package signin

import android.content.Context
import java.security.SecureRandom

class YouTubeAccount(val channelId: String, val channelName: String, val profilePic: String)

object YouTubeSignIn {
    private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

    fun signIn(context: Context): YouTubeAccount {
        val store = context.getSharedPreferences("youtube_account", Context.MODE_PRIVATE)
        var id = store.getString("channel_id", null)
        if (id == null) {
            val random = SecureRandom()
            id = "UC" + (1..22).map { ID_CHARS[random.nextInt(ID_CHARS.length)] }.joinToString("")
            store.edit().putString("channel_id", id).putString("channel_name", "Channel " + id.substring(2, 8)).apply()
        }
        return YouTubeAccount(id, store.getString("channel_name", id)!!, store.getString("profile_pic", "")!!)
    }
}
