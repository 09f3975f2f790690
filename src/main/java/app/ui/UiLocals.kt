package app.ui

/** The default of a platform composition local that no composition provided. */
object UiLocals {
    @JvmStatic fun missingLocal(name: String): Nothing = error("CompositionLocal $name not present")
}
