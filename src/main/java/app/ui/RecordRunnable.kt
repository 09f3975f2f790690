package app.ui

import android.os.Messenger

/** Drops a dead client's connection from its service (posted when the client's binder dies). */
class RecordRunnable(@JvmField val kind: Int, @JvmField val record: BinderDeathWatcher) : Runnable {
    override fun run() {
        record.service.mConnections.remove((record.holder.value as Messenger).binder)
    }
}
