package app.ui

import com.solrabex.MainActivity

/** Asks for the screen capture permission: kinds 1 and 2 for the voice chat (both chat screens), 3 for the call. */
class ActivityAction(private val kind: Int, private val activity: MainActivity) : () -> Unit {
    override fun invoke() = activity.requestScreenCapture(forCall = kind == 3)
}
