/*
 * Modifier extension that adds a semantics element, built from the given merge flag and property
 * block, after the existing chain. idCounter is a shared atomic counter that starts at zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.AppendedSemanticsElement
import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val idCounter = AtomicInteger(0)

fun Modifier.appendSemantics(
    mergeDescendants: Boolean,
    properties: SemanticsPropertyReceiver.() -> Unit
): Modifier {
    return this then AppendedSemanticsElement(
        mergeDescendants,
        properties,
    )
}
