package app.ui

/** Schedules an upload attempt for a target. */
interface UploadScheduler {
    fun schedule(target: TransportTarget, attempt: Int, force: Boolean)
}
