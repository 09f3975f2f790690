/*
 * Adds a pointer-input handler, restarted whenever key changes.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object s93 {
    /**
     * block must be a suspend PointerInputScope lambda.
     */
    @JvmStatic fun a(m: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        m.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
