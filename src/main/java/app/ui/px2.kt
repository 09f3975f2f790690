/*
 * Attaches semantics to a modifier from an untyped properties lambda.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object px2 {
    /**
     * properties must take a SemanticsPropertyReceiver, because the cast checks only that it is a
     * Function1.
     */
    @JvmStatic fun a(m: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        m.semantics(mergeDescendants) { (properties as (SemanticsPropertyReceiver) -> Unit)(this) }
}
