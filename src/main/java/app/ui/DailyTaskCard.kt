/*
 * Composable content for one daily-task card. It lays out a row holding an icon badge, a column
 * with the title, an optional description, a progress bar and a progress line, and then a claim
 * button, a done label or nothing. It is called with a ColumnScope, a Composer and Int flags, and
 * either skips its group or emits each layout node through startGroup, startNode and startContent
 * calls. Later end calls close these in reverse order, so adding or removing a node means keeping
 * both sides balanced. Colors follow task.claimed and task.completed, and the claim click wrapper
 * is remembered keyed on onClaim.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.solrabex.data.DailyTask

/** Card content for one daily task: icon, title, description, progress bar and claim state. */
class DailyTaskCard(
    val task: DailyTask,
    val onClaim: () -> Unit,
    val textPrimary: Long,
    val textMuted: Long,
    val progressFraction: Float,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The three untyped arguments are cast on entry, so a wrong scope, composer or flags type
     * throws ClassCastException; the return value is Unit on every path.
     */
    override fun invoke(scope: Any?, composerValue: Any?, flagsValue: Any?): Any? {
        scope as ColumnScope
        val composer = composerValue as Composer
        val flags = flagsValue as Int
        // Skipping needs both the masked flags to equal 16 and canSkip to be true: flags 16 gives
        // 16 and 0x11 = 16, while 17 gives 17 and 1 gives 1, and both of those compose.
        if ((flags and 0x11) == 16 && (composer as Composer).canSkip()) {
            (composer as Composer).skipGroup()
        } else {
            ComposeInfo.marker
            val base = BaseModifier.empty
            val rowModifier = androidx.compose.foundation.layout.a.k(base, 14f)
            val centerVertically = Alignments.centerVertically
            val gap = 12f
            val spacing = Arrangements.spacedBy(gap)
            val core = composer as Composer
            // Every layout node here follows one sequence: start a group, build its measure
            // policy, start a second group, read compoundKey and localMap, start a node, then set
            // policy, locals and key hash before starting content.
            core.startGroup(693286680)
            val rowPolicy = RowLayout.measurePolicy(spacing, centerVertically, core)
            core.startGroup(-1323940314)
            val rowKey = core.compoundKey
            val rowLocals = core.localMap()
            val nodeFactory = NodeOps.constructor
            val rowContent = Materializer.of(rowModifier)
            core.startNode()
            // A node is created only while the composer is inserting; on later passes useNode
            // takes the node already emitted at this position.
            if (core.inserting) {
                core.createNode(nodeFactory)
            } else {
                core.useNode()
            }
            val setPolicy = NodeOps.setMeasurePolicy
            NodeUpdater.set(rowPolicy, setPolicy, core)
            val setLocals = NodeOps.setLocalMap
            NodeUpdater.set(rowLocals, setLocals, core)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is applied for a new node, or when the remembered value no longer
            // equals the current compound key, and is skipped otherwise.
            if (core.inserting || core.rememberedValue() != rowKey) {
                ComposeHelpers.applyKeyHash(rowKey, core, rowKey, setKeyHash)
            }
            ComposeHelpers.startContent(0, rowContent, ComposeHelpers.wrapComposer(core, "composer", core), core, 2058660585)

            // Icon badge
            val iconClip = Clipping.clip(androidx.compose.foundation.layout.c.l(base, 48f), RoundShapes.rounded(gap))
            val task = this.task
            val iconBackground: Long
            // claimed is checked before completed, so a task with both flags gets the claimed
            // tint; each of the three tints uses alpha 0.15.
            if (task.claimed) {
                iconBackground = ColorValue.withAlpha(ColorMath.color(4283215696L), 0.15f)
            } else {
                iconBackground = if (task.completed) {
                    ColorValue.withAlpha(ColorMath.color(4294956800L), 0.15f)
                } else {
                    ColorValue.withAlpha(ColorMath.color(4286263287L), 0.15f)
                }
            }
            val rectangle = Shapes.rectangle
            val iconModifier = androidx.compose.foundation.a.b(iconClip, iconBackground, rectangle)
            val center = Alignments.center
            core.startGroup(733328855)
            val iconPolicy = BoxLayout.measurePolicy(center, false, core)
            core.startGroup(-1323940314)
            val iconKey = core.compoundKey
            val iconLocals = core.localMap()
            val iconContent = Materializer.of(iconModifier)
            core.startNode()
            if (core.inserting) {
                core.createNode(nodeFactory)
            } else {
                core.useNode()
            }
            NodeUpdater.set(iconPolicy, setPolicy, core)
            NodeUpdater.set(iconLocals, setLocals, core)
            if (core.inserting || core.rememberedValue() != iconKey) {
                ComposeHelpers.applyKeyHash(iconKey, core, iconKey, setKeyHash)
            }
            ComposeHelpers.startContent(0, iconContent, ComposeHelpers.wrapComposer(core, "composer", core), core, 2058660585)
            // A claimed task shows a fixed character in place of task.icon.
            TextComponent.text(if (task.claimed) "\u2705" else task.icon, null, 0L, FontSizes.sp(22), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, core, 3072, 0, 131062)

            // Title, description and progress
            val columnModifier = GroupHelpers.endAndModifier(core, false, true, false, false)
            core.startGroup(-483455358)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, core)
            core.startGroup(-1323940314)
            val columnKey = core.compoundKey
            val columnLocals = core.localMap()
            val columnContent = Materializer.of(columnModifier)
            core.startNode()
            if (core.inserting) {
                core.createNode(nodeFactory)
            } else {
                core.useNode()
            }
            NodeUpdater.set(columnPolicy, setPolicy, core)
            NodeUpdater.set(columnLocals, setLocals, core)
            if (core.inserting || core.rememberedValue() != columnKey) {
                ComposeHelpers.applyKeyHash(columnKey, core, columnKey, setKeyHash)
            }
            ComposeHelpers.startContent(0, columnContent, ComposeHelpers.wrapComposer(core, "composer", core), core, 2058660585)
            val title = task.title
            val bold = TextWeights.bold
            val titleSize = FontSizes.sp(14)
            TextComponent.text(title, null, this.textPrimary, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, core, 199680, 0, 131026)
            val length = task.description.length
            val textMuted = this.textMuted
            // The description Text is emitted only for a non-empty description; the other branch
            // still opens and closes a group with its own key, so each branch keeps a distinct
            // group.
            if (length > 0) {
                core.startGroup(-1771248299)
                TextComponent.text(task.description, null, textMuted, FontSizes.sp(11), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, core, 3072, 0, 131058)
                core.end(false)
            } else {
                core.startGroup(-1771155082)
                core.end(false)
            }
            // barHeight 6 sets both the gap above the bar and the height of the track and of the
            // fill.
            val barHeight = 6f
            Spacers.spacer(core, androidx.compose.foundation.layout.c.f(base, barHeight))

            // Progress bar
            val track = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.d(base, 1.0f), barHeight)
            // radius 3 is half of barHeight 6, and is reused for the fill's corners and for the
            // gap under the bar.
            val radius = 3f
            val trackModifier = androidx.compose.foundation.a.b(Clipping.clip(track, RoundShapes.rounded(radius)),
                ColorMath.color(4281545523L), rectangle)
            core.startGroup(733328855)
            val trackPolicy = BoxLayout.measurePolicy(Alignments.topStart, false, core)
            core.startGroup(-1323940314)
            val trackKey = core.compoundKey
            val trackLocals = core.localMap()
            val trackContent = Materializer.of(trackModifier)
            core.startNode()
            if (core.inserting) {
                core.createNode(nodeFactory)
            } else {
                core.useNode()
            }
            NodeUpdater.set(trackPolicy, setPolicy, core)
            NodeUpdater.set(trackLocals, setLocals, core)
            if (core.inserting || core.rememberedValue() != trackKey) {
                ComposeHelpers.applyKeyHash(trackKey, core, trackKey, setKeyHash)
            }
            ComposeHelpers.startContent(0, trackContent, ComposeHelpers.wrapComposer(core, "composer", core), core, 2058660585)
            // progressFraction is clamped to 0..1 before it reaches c.d: 0.5 stays 0.5, 1.4
            // becomes 1.0 and -0.2 becomes 0.0.
            val fill = Clipping.clip(androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.d(base,
                progressFraction.coerceIn(0.0f, 1.0f)), barHeight), RoundShapes.rounded(radius))
            // The fill gradient depends only on completed, not on claimed.
            val gradientColors = if (task.completed) {
                listOf(ColorValue(ColorMath.color(4283215696L)), ColorValue(ColorMath.color(4286695300L)))
            } else {
                listOf(ColorValue(ColorMath.color(4286263287L)), ColorValue(ColorMath.color(4293212469L)))
            }
            BoxLayout.box(androidx.compose.foundation.a.a(fill, Gradients.horizontal(gradientColors)), core, 0)
            // These four end calls, the second passing true, close what the track box opened, in
            // reverse order.
            core.end(false)
            core.end(true)
            core.end(false)
            core.end(false)
            Spacers.spacer(core, androidx.compose.foundation.layout.c.f(base, radius))
            // For progress 3, targetCount 5 and coinReward 20, this line starts with 3/5 and then
            // shows +20.
            TextComponent.text("${task.progress}/${task.targetCount} \u2022 +${task.coinReward} \ud83e\ude99",
                null, textMuted, FontSizes.sp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, core, 3072, 0,
                131058)
            // Closes the column with the same argument pattern as the four end calls that closed
            // the track box.
            GroupHelpers.endGroups(core, false, true, false, false)

            // Claim button or done label
            if (task.completed && !task.claimed) {
                core.startGroup(-2080737254)
                val buttonClip = Clipping.clip(base, RoundShapes.rounded(10f))
                val buttonColors = listOf(ColorValue(ColorMath.color(4294956800L)), ColorValue(ColorMath.color(4294938368L)))
                val buttonBackground = androidx.compose.foundation.a.a(buttonClip, Gradients.vertical(buttonColors))
                core.startGroup(5004770)
                val onClaim = this.onClaim
                // A new ClickForwarder is remembered only when onClaim changed or the slot is
                // still empty; otherwise the stored wrapper is reused, so the click modifier gets
                // the same instance across recompositions.
                val changed = core.changed(onClaim)
                var remembered = core.rememberedValue()
                if (changed || remembered === ComposeSlots.empty) {
                    remembered = ClickForwarder(onClaim, 1)
                    core.updateRemembered(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                // This end closes the group opened just for the remembered wrapper.
                core.end(false)
                val buttonModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(buttonBackground,
                    false, onClick, 7), gap, 8f)
                core.startGroup(733328855)
                val buttonPolicy = BoxLayout.measurePolicy(center, false, core)
                core.startGroup(-1323940314)
                ComposeInfo.marker
                val buttonKey = core.compoundKey
                val buttonLocals = core.localMap()
                val buttonContent = Materializer.of(buttonModifier)
                core.startNode()
                if (core.inserting) {
                    core.createNode(nodeFactory)
                } else {
                    core.useNode()
                }
                NodeUpdater.set(buttonPolicy, setPolicy, core)
                NodeUpdater.set(buttonLocals, setLocals, core)
                if (core.inserting || core.rememberedValue() != buttonKey) {
                    ComposeHelpers.applyKeyHash(buttonKey, core, buttonKey, setKeyHash)
                }
                ComposeHelpers.startContent(0, buttonContent, ComposeHelpers.wrapComposer(core, "composer", core), core,
                    2058660585)
                val claimColor = ColorMath.color(4279896576L)
                val extraBold = TextWeights.extraBold
                TextComponent.text("Claim!", null, claimColor, FontSizes.sp(12), null, extraBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, core, 200070, 0, 131026)
                // The button box is closed by endGroups, and its outer group by the following end.
                GroupHelpers.endGroups(core, false, true, false, false)
                core.end(false)
            } else if (task.claimed) {
                core.startGroup(-2080200365)
                // The done label reuses the claimed icon's base color without the 0.15 alpha, and
                // the bold weight from the title.
                TextComponent.text("Done \u2713", null, ColorMath.color(4283215696L), FontSizes.sp(12), null, bold, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, core, 200070, 0, 131026)
                core.end(false)
            } else {
                // The empty group gives this case its own key, matching the other two branches.
                core.startGroup(-2080084084)
                core.end(false)
            }
            // Closes the row opened at the top, with the same pattern used for the column and the
            // button.
            GroupHelpers.endGroups(core, false, true, false, false)
            ComposeInfo.marker
        }
        return Unit
    }
}
