package app.ui

import androidx.compose.runtime.State

object ScopeProvider {
    @JvmField
    val scope = MutableBooleanState(18, false).also {
        // Stays null when support is unavailable at init; currentState retries creation on each
        // call until it succeeds.
        it.value = if (StateSupport.isAvailable()) it.createState() else null
    }

    // Uses the cached state, creates it once support is available, else falls back.
    fun currentState(): State<Boolean> {
        val holder = scope
        val state = holder.value as State<Boolean>?
        if (state != null) return state
        if (StateSupport.isAvailable()) {
            val created = holder.createState()
            holder.value = created
            return created!!
        }
        return Shape.fallbackState
    }
}
