/*
 * Defers a node insertion until the composition's changes are applied. At that point it builds a
 * node from the factory, records it in the slot table at the anchor's group, inserts it top-down
 * at the given index and then moves the applier into it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE")

package app.ui

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

public class NodeInsertLambda(
  public val `$factory`: Function0<Any?>,
  public val `$anchor`: Anchor,
  public val `$groupSlotIndex`: Int
) : Lambda<Unit>(3), Function3<AbstractApplier<Any?>, SlotWriter, RememberManager, Unit> {
  override fun invoke(applier: AbstractApplier<Any?>, slots: SlotWriter, rememberManager: RememberManager) {
    val node: Any? = `$factory`.invoke()
    val anchor: Anchor = `$anchor`
    // Store the new node in the group the anchor points at, then attach it
    slots.updateNode(anchor, node)
    applier.insertTopDown(`$groupSlotIndex`, node)
    // Moving down makes the new node the applier's current node, so the insert operations that
    // follow attach beneath it.
    applier.down(node)
  }
}
