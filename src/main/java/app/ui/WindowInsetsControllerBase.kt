package app.ui

/** Base of the window-insets controller implementations; the int is the constructor kind. */
abstract class WindowInsetsControllerBase(@JvmField val kind: Int) {
    abstract fun setLightStatusBars(light: Boolean)
}
