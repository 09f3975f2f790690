package app.ui

/** The foreground with no colour. */
class EmptyTime {
    companion object {
        @JvmField val instance = EmptyTime()
    }
}
