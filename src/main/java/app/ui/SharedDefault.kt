package app.ui

/** The default value of a composition local (ValueFactory kind 8), one shared instance. */
class SharedDefault {
    companion object {
        @JvmField val instance = SharedDefault()
    }
}
