package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.DialogProperties

/** ui Dialog. */
object yp3 {
    fun d(onDismissRequest: Function0<*>, properties: DialogProperties?, content: Any, composer: Composer, changed: Int,
          default: Int) = ComposableCalls.dialog(onDismissRequest, properties, content, composer, default)

    fun ChatRequestDialog(request: com.solrabex.data.ChatRequest, onAccept: Function0<*>, onDecline: Function0<*>, onDismiss: Function0<*>,
                          composer: Composer, changed: Int) = ShellDialogs.ChatRequestDialog(request, onAccept, onDecline, onDismiss, composer)

    @JvmStatic
    fun m(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    @JvmStatic
    fun n(key: Int, block: Any, tracked: Boolean): ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
}
