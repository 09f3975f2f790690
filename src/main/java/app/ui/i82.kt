package app.ui

object i82 {
    // The outlined text field's top padding for its label, in dp.
    @JvmField val b: Float = 8f
}
