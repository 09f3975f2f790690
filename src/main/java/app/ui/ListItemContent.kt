/*
 * Composes one lazy-list row: a clipped, clickable Box with the label at index centered in it. A
 * click runs an ItemClickAction built from onItemClick, labels and index, remembered and rebuilt
 * only when one of those inputs changes. The whole row is skipped when the change flags and the
 * composer allow it.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4

class ListItemContent(@JvmField val onItemClick: (String) -> Unit, @JvmField val labels: List<String>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the caller supplied no change bits for index, they are computed here: 32 if index
        // differs from the last composition, 16 if it is the same.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changedInt(index)) 32 else 16
        }
        // Skips only when the masked bits equal exactly 144, 0x10 and 0x80 set with 0x01 clear;
        // with changed = 0 and an unchanged index, dirty is 16, so the body still runs.
        if ((dirty and 0x91) == 144 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val traceKey = LocalCompositionSet.traceKey
            val shapedModifier = ModifierClip.clip(
                androidx.compose.foundation.layout.c.l(EmptyModifier.instance, 38),
                ColumnSpacing.shape(6)
            )
            composer.startReplaceableGroup(-1746271574)
            val onItemClick = this.onItemClick
            val clickChanged = composer.changedInstance(onItemClick)
            val labels = this.labels
            // (dirty and 0x70) == 32 means index changed; that, a new callback instance or a
            // changed labels list forces a fresh click action.
            val invalid = ((dirty and 0x70) == 32) or (clickChanged or composer.changed(labels))
            var remembered = composer.rememberedValue()
            // Recreate the click action only when its inputs changed
            if (invalid || remembered === ComposerSentinel.empty) {
                remembered = ItemClickAction(onItemClick, labels, index, 0)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as Function0<*>
            composer.endGroup(false)
            val clickableModifier = androidx.compose.foundation.a.f(shapedModifier, false, onClick, 7)
            val alignment = AlignmentCompanion.center
            composer.startReplaceableGroup(733328855)
            // Emits a center-aligned Box inline: its node is created on insertion and reused on
            // recomposition, with the key hash rewritten only when it changed.
            val measurePolicy = BoxLayout.measurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val nodeFactory = NodeCallbacks.nodeFactory
            val materializer = ComposeUtils.materializerOf(clickableModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(measurePolicy, NodeCallbacks.setMeasurePolicy, composer)
            NodeUpdater.set(localMap, NodeCallbacks.setLocalMap, composer)
            val setKeyHash = NodeCallbacks.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeHelpers.invokeContent(
                0,
                materializer,
                ComposeHelpers.skippableUpdater(composer, "composer", composer),
                composer,
                2058660585
            )
            // labels[index] throws IndexOutOfBoundsException if labels is shorter than the lazy
            // list's item count.
            TextComponents.Text(
                labels[index],
                null, 0L, Coder.sp(22),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131062
            )
            GroupHelpers.endNodeGroups(composer, false, true, false, false)
        }
        return Unit
    }
}
