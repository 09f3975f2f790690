package app.ui

/** The caller asking for media control: its package, process and user ids. */
class PermissionRequest(
    @JvmField val packageName: String,
    @JvmField val pid: Int,
    @JvmField val uid: Int,
)
