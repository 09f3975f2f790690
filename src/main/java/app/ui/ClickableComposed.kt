/*
 * Wraps clickable in a composed block, so each element that uses it gets its own indication from
 * LocalIndication and its own interaction source.
 */
package app.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

private fun Modifier.clickableComposed(
    enabled: Boolean,
    label: String?,
    role: Role?,
    onClick: () -> Unit
): Modifier = composed {
    val indication = LocalIndication.current
    // remember keeps the same interaction source across recompositions, so press state survives
    // while this element stays composed.
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.clickable(interactionSource, indication, enabled, label, role, onClick)
}
