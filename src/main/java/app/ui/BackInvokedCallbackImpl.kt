package app.ui

import android.window.OnBackInvokedCallback

/** A back callback that runs [callback]; [kind] is the merged lambda's case. */
class BackInvokedCallbackImpl(val kind: Int, val callback: Runnable) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        callback.run()
    }
}
