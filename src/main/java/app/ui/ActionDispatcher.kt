@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

/** Kind 6: a text field's IME action: runs the field's handler for its IME action. */
class ActionDispatcher(private val kind: Int, private val state: FieldState, private val imeOptions: ImeOptionsState) : () -> Boolean {
    override fun invoke(): Boolean {
        state.onImeActionPerformed.invoke(imeOptions.imeAction)
        return true
    }
}
