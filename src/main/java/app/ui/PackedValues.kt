package app.ui

object PackedValues {
    @JvmStatic fun sp(value: Int): Long = ComposeRuntimeAccess.sp(value.toDouble())

    // Two floats in one Long, x in the high half.
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
