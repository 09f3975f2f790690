/*
 * Runs a stored toggle when invoked: action types 0 and 1 pass the negation of invertedValue to a
 * Boolean callback, and any other type sets a ToggleState's value to invertedValue and then runs
 * its onChanged listener, if one is set.
 */
package app.ui

class BooleanToggleAction(
    val actionType: Int,
    val target: Any,
    val invertedValue: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Unit).invoke(!invertedValue)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Unit).invoke(!invertedValue)
            }
            else -> {
                val state = target as ToggleState
                state.value = invertedValue
                state.onChanged?.invoke()
            }
        }
    }
}
