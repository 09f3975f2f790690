/*
 * Converts an ARGB Long to Compose's packed colour bits, returned as Long.
 */
package app.ui

object ColorKt {
    @JvmStatic fun Color(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
}
