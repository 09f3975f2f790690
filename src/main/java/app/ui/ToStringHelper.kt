package app.ui

/** Ends a data class's toString: the last value, then the closing character. */
object ToStringHelper {
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()
}
