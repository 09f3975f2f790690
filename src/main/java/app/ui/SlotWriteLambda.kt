/*
 * Applies one slot-table change to a SlotWriter, chosen by kind. Kind 2 stores value in a slot and
 * tells the RememberManager which observers enter and leave. Kinds 1 and 0 clear a slot after
 * checking that it still holds value, and 0 also forgets it. Any other kind inserts the node of an
 * anchored group through the Applier.
 */
package app.ui

class SlotWriteLambda(
    val slot: Int,
    val kind: Int,
    val value: Any?,
) : Function3<Applier<Any?>, SlotWriter, RememberManager, Unit> {
    override fun invoke(
        applier: Applier<Any?>,
        slotWriter: SlotWriter,
        rememberManager: RememberManager,
    ) {
        when (kind) {
            2 -> {
                if (value is RememberObserver) {
                    rememberManager.remembering(value)
                }
                // set returns what the slot held, so the replaced value can be forgotten or, if it
                // is a recompose scope, detached from its owner with its tracking cleared.
                val previous = slotWriter.set(slot, value)
                if (previous is RememberObserver) {
                    rememberManager.forgetting(previous)
                } else if (previous is RecomposeScopeImpl) {
                    val recomposeScopeImpl: RecomposeScopeImpl = previous
                    val scopeOwner: RecomposeScopeOwner? = recomposeScopeImpl.owner
                    scopeOwner?.recomposeScopeReleased(recomposeScopeImpl)
                    recomposeScopeImpl.owner = null
                    recomposeScopeImpl.trackedInstances = null
                    recomposeScopeImpl.trackedDependencies = null
                }
            }

            1 -> {
                val current = slotWriter.slot(slotWriter.currentGroup, slot)
                if (value != current) {
                    Colors.error("Slot table is out of sync")
                }
                slotWriter.set(slot, Composer.Empty)
            }

            0 -> {
                val current = slotWriter.slot(slotWriter.currentGroup, slot)
                if (value != current) {
                    Colors.error("Slot table is out of sync")
                }
                // value must be a RememberObserver here; otherwise the cast throws
                // ClassCastException.
                rememberManager.forgetting(value as RememberObserver)
                slotWriter.set(slot, Composer.Empty)
            }

            else -> {
                val anchor = value as Anchor
                val address = slotWriter.groupIndexToAddress(slotWriter.anchorIndex(anchor))
                // Node stored for the anchored group, if that group is a node group
                val node =
                    if (SlotGroups.isNode(slotWriter.groups, address)) {
                        slotWriter.slots[slotWriter.dataIndexToDataAddress(slotWriter.dataIndex(slotWriter.groups, address))]
                    } else {
                        null
                    }
                // Moves the applier up one level, then inserts node at index slot; node is null
                // when the anchored group is not a node group.
                applier.up()
                applier.insertBottomUp(slot, node)
            }
        }
    }
}
