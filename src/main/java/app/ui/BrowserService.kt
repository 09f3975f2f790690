package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper

/** A media browser service: its client connections by binder, and the requests it serves on its handler. */
abstract class BrowserService {
    @JvmField val mHandler = Handler(Looper.getMainLooper())
    @JvmField val mConnections = HashMap<IBinder, BinderDeathWatcher>()

    abstract fun performSearch(query: String, options: Bundle?, connection: BinderDeathWatcher, callback: ResultCallback)
    abstract fun performCustomAction(action: String, options: Bundle?, connection: BinderDeathWatcher, callback: ResultCallback)
    abstract fun addSubscription(parentId: String, connection: BinderDeathWatcher, token: IBinder, options: Bundle?)
}
