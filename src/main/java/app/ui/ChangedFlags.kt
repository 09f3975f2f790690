/*
 * Forwards updateChangedFlags to ComposeRuntimeAccess as a static JVM method.
 */
package app.ui

object ChangedFlags {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = ComposeRuntimeAccess.updateChangedFlags(flags)
}
