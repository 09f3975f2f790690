package app.ui

/** Under the store's lock: schedules the next attempt for the target (no network now). */
class UploadSection(
    @JvmField val uploader: EventUploader,
    @JvmField val target: TransportTarget,
    @JvmField val attempt: Int,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        uploader.scheduler.schedule(target, attempt + 1, false)
        return null
    }
}
