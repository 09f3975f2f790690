/*
 * When a network becomes available, reads the saved token from the private "prefs" store. With no
 * token it does nothing; otherwise it posts a task carrying the activity and token to the main
 * thread after 500 ms.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.solrabex.MainActivity

class TokenNetworkCallback(val activity: MainActivity) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        val prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val token = prefs.getString("token", null) ?: return
        Handler(Looper.getMainLooper()).postDelayed(
            TaskRunnable(19, activity, token),
            500
        )
    }
}
