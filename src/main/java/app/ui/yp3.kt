package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties

/** ui Dialog. */
object yp3 {
    fun d(onDismissRequest: Function0<*>, properties: DialogProperties?, content: Any, composer: Composer, changed: Int,
          default: Int) = ComposableCalls.dialog(onDismissRequest, properties, content, composer, default)
}
