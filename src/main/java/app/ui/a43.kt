package app.ui

// Text sizes in sp, packed as TextUnit Longs.
object a43 {
    @JvmStatic fun l(value: Int): Long = ComposeRuntimeAccess.sp(value.toDouble())
}
