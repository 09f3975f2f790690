package app.ui

// Accepts any argument and always returns null.
object NoOpFunction : (Any?) -> Any? {
    /**
     * Ignores its argument and fits wherever an (Any?) -> Any? callback is expected.
     */
    override fun invoke(value: Any?): Any? = null
}
