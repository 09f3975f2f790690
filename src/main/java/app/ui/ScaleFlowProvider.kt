/*
 * Shares one state flow per context of the global animator duration scale: it starts at the
 * current setting and, while collected, re-reads the setting on each change that a content
 * observer on the main looper reports. Lookups lock the shared map. The observer is registered
 * when collection starts and unregistered in finally when it stops.
 */
package app.ui

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/** The system's animator duration scale of a context, as a flow that follows the setting. */
object ScaleFlowProvider {
    private val flows = mutableMapOf<Context, StateFlow<Any?>>()

    @JvmStatic
    fun flowFor(context: Context): StateFlow<Any?> = synchronized(flows) {
        flows.getOrPut(context) {
            val resolver = context.contentResolver
            val uri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)
            // Conflated, so several changes before a read give only one re-read.
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : ContentObserver(HandlerUtils.createAsync(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean, changed: Uri?) {
                    changes.trySend(Unit)
                }
            }
            // Reads 1 when the setting is unset.
            fun scale() = Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
            flow {
                resolver.registerContentObserver(uri, false, observer)
                try {
                    for (change in changes) emit(scale())
                } finally {
                    resolver.unregisterContentObserver(observer)
                }
            }.stateIn(MainScope(), SharingStarted.WhileSubscribed(), scale())
        }
    }
}
