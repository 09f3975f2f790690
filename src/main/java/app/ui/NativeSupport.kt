package app.ui

/** Whether unsafe array access is at hand for the UTF-8 checker; the app runs without it. */
object NativeSupport {
    @JvmField val available: Boolean = false
    @JvmField val supported: Boolean = false
}
