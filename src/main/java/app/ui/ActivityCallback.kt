/*
 * Handles two kinds of MainActivity callbacks. Kind 0 stores a new FCM token and, when a "token"
 * value is already saved, syncs both on a background thread. Any other kind runs an action once
 * the call's permissions are held.
 */
package app.ui

import android.content.Context
import com.solrabex.MainActivity

class ActivityCallback (
	@JvmField val kind: Int,
	@JvmField val activity: MainActivity
) : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		when (kind) {
			0 -> {
				val fcm = value as String
				val sp = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
				sp.edit().putString("fcm_token", fcm).apply()
				// With no saved "token", the method stops here, and the FCM token stays stored for
				// a later sync.
				val at = sp.getString("token", null) ?: return Unit
				Thread(TokenSyncTask(at, fcm, 0)).start()
			}
			else -> {
				val granted = value as Function0<*>
				val perms = if (activity.callViewModel().callType.value as String == "video")
					arrayOf(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
				else arrayOf(android.Manifest.permission.RECORD_AUDIO)

				if (perms.all { perm ->
						Shape.checkSelfPermission(activity, perm) == 0
					}) {
					granted()
				} else {
					Shape.requestPermissions(activity, perms, 101)
					// A video call needs camera as well as audio. When a permission is missing,
					// the action is stored on the activity instead of being run.
					activity.pendingPermissionAction = granted
				}
			}
		}
		return Unit
	}
}
