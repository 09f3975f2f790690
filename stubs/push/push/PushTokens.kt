// Stand-in for the push service's registration token (Firebase Cloud Messaging), which needs Google's
// services. It issues this install's token once, keeps it in its own preferences file, and hands it to the
// listener on the main thread, as the real service does.
package push

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import java.security.SecureRandom

object PushTokens {
    fun requestToken(context: Context, onToken: (String) -> Any?) {
        val store = context.getSharedPreferences("push_registration", Context.MODE_PRIVATE)
        var token = store.getString("token", null)
        if (token == null) {
            val bytes = ByteArray(96).also { SecureRandom().nextBytes(it) }
            token = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            store.edit().putString("token", token).apply()
        }
        val delivered = token!!
        Handler(Looper.getMainLooper()).post { onToken(delivered) }
    }
}
