/*
 * Holds a shared empty semantics block for callers needing one.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object a82 {
    // No semantics properties.
    @JvmField val c: SemanticsPropertyReceiver.() -> Unit = {}
}
