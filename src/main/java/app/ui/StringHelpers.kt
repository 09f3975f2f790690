package app.ui

object StringHelpers {
    /** A builder holding [prefix], [value] and [suffix]. */
    @JvmStatic fun builder(value: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(value).append(suffix)
}
