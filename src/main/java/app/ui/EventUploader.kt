package app.ui

import android.content.Context

/** Uploads a target's stored events; its parts are read by the upload runnable. */
abstract class EventUploader(
    @JvmField val context: Context,
    @JvmField val eventStore: StoredEvents,
    @JvmField val scheduler: UploadScheduler,
    @JvmField val guard: CriticalSectionGuard,
) {
    abstract fun upload(target: TransportTarget, attempt: Int)
}
