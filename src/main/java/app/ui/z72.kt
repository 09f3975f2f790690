package app.ui

// OutlinedTextFieldDefaults' minimum height (b) and width (c), in dp.
object z72 {
    @JvmField val b: Float = 56f
    @JvmField val c: Float = 280f
}
