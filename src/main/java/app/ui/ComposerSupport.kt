@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

object ComposerSupport {
    /** Throws the runtime's error for an internal inconsistency. */
    @JvmStatic fun composeRuntimeError(message: String): Nothing = androidx.compose.runtime.composeRuntimeError(message)
}
