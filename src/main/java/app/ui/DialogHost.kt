package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.window.DialogProperties

/** The window that a Dialog composable shows its content in. */
interface DialogHost {
    val properties: DialogProperties
    val onDismissRequest: () -> Unit

    fun show()

    fun dismiss()

    fun disposeComposition()
}

/** The `onDispose {}` of a dialog's effect: dismisses the dialog and disposes its composition; [kind] is the merged lambda's case. */
class DisposableResult(val kind: Int, val host: DialogHost) : DisposableEffectResult {
    override fun dispose() {
        host.dismiss()
        host.disposeComposition()
    }
}
