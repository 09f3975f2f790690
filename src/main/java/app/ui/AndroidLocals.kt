package app.ui

/** The default of an Android composition local that no composition provided. */
object AndroidLocals {
    @JvmStatic fun missingLocal(name: String): Nothing = error("CompositionLocal $name not present")
}
