package app.ui

import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey


/** Records the inspector property [name] with [value]. */
fun ValueElementSequence.put(value: Any?, name: String) {
    set(name, value)
}

object SemanticsKeys {
    /** A node's description of its state. */
    @JvmField val description: SemanticsPropertyKey<String> = SemanticsProperties.StateDescription
}
