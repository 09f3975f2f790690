package app.ui

// Text sizes in sp, packed as TextUnit Longs.
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = ComposeRuntimeAccess.sp(value.toDouble())

    @JvmStatic fun value(packed: Long): Float = Float.fromBits(packed.toInt())
}
