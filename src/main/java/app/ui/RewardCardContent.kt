/*
 * Draws the body of a reward card, choosing one of two layouts by which constructor built it. The
 * constructors take the same three values in different orders, which sets variant to 0 or 1.
 * Variant 0 reads the state as a BoostStatusResponse and builds a row holding an icon box, a
 * title, a status line and a trailing ">". Variant 1 reads it as a StreakResponse and lists five
 * day milestones, each marked reached or not by the current streak. Every layout node is opened,
 * created or reused, configured, filled and then closed in strict nesting order.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.solrabex.data.BoostStatusResponse
import com.solrabex.data.StreakResponse

/**
 * Card content: variant 0 draws the channel boost row, variant 1 the streak rewards list.
 */
class RewardCardContent : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Holds 0 for the boost row and 1 for the streak list. Only the constructor sets it, and
     * invoke treats any value other than 0 as the streak list.
     */
    @JvmField val variant: Int
    /**
     * Used as the title colour in both layouts and, in variant 1, as the colour of the day labels
     * of reached milestones.
     */
    @JvmField val primaryColor: Long
    /**
     * Colour of the boost status line, and of the day labels and reward texts of milestones that
     * are not reached.
     */
    @JvmField val secondaryColor: Long
    /**
     * Its value is cast to BoostStatusResponse? in variant 0 and to StreakResponse? in variant 1,
     * so it must hold the matching type or null for the cast to succeed.
     */
    @JvmField val state: MutableState<Any?>

    /**
     * The order (Long, Long, state) selects variant 0, the boost row.
     */
    constructor(primaryColor: Long, secondaryColor: Long, state: MutableState<Any?>) {
        this.variant = 0
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.state = state
    }

    /**
     * The order (Long, state, Long) selects variant 1, the streak list. The two signatures differ
     * only in argument position, so moving the state argument changes which layout is drawn.
     */
    constructor(primaryColor: Long, state: MutableState<Any?>, secondaryColor: Long) {
        this.variant = 1
        this.primaryColor = primaryColor
        this.state = state
        this.secondaryColor = secondaryColor
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val stateValue: MutableState<Any?> = state
        // Every child modifier in both layouts starts from this shared EmptyModifier.
        val modifier = EmptyModifier
        when (variant) {
            0 -> {
                // The body is skipped only when bit 0x10 is set and bit 0x01 is clear in changed,
                // and the composer reports it can skip. For example, changed 16 masks to 16 and
                // may skip, while changed 17 masks to 17 and always redraws.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val traceMarker = ComposeTrace.marker
                    val rowModifier = androidx.compose.foundation.layout.c.d(
                        androidx.compose.foundation.layout.a.k(modifier, 20),
                        1.0f
                    )
                    val rowArrangement = Arrangements.spaceBetween
                    val centerVertically = Alignments.centerVertically
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = RowLayout.rowPolicy(rowArrangement, centerVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and the local map are captured before the node starts, then
                    // written into it after it is created or reused.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    // This one factory creates every new node in this layout: the outer row, the
                    // inner row, the icon box and the text column.
                    val nodeFactory = UiNodeFactories.nodeConstructor
                    val rowContent = LayoutMaterializer.materialize(rowModifier)
                    composer.startReusableNode()
                    // The first composition inserts and so creates a new node. A recomposition
                    // instead reuses the node already at this position, which keeps the node tree
                    // stable across updates.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = UiNodeFactories.setMeasurePolicy
                    NodeUpdater.set(rowPolicy, setPolicy, composer)
                    val setLocals = UiNodeFactories.setLocalMap
                    NodeUpdater.set(rowLocals, setLocals, composer)
                    val setKeyHash = UiNodeFactories.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs. For example, a remembered 5 against a current 7 triggers an update,
                    // while equal values skip it.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    // The configured row's materialized modifier content runs with an updater
                    // bound to this composer; nodes emitted after this belong to the outer row
                    // until its closing endGroups.
                    ComposeHelper.invokeContent(0, rowContent, ComposeHelper.updaterOf(composer, "composer", composer), composer, 2058660585)
                    // The inner row's policy receives the group key 693286680 and the vertical
                    // alignment that the outer row used directly, along with the value 12.
                    val innerRowPolicy = ComposeGroups.spacedRowPolicy(12, composer, 693286680, centerVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocals = composer.currentLocalMap()
                    val innerContent = LayoutMaterializer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(innerRowPolicy, setPolicy, composer)
                    NodeUpdater.set(innerLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        ComposeHelper.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    ComposeHelper.invokeContent(0, innerContent, ComposeHelper.updaterOf(composer, "composer", composer), composer, 2058660585)
                    // The icon background uses the ARGB value 4286263287 at 0.15 alpha, and the
                    // icon below is tinted with that same value at full alpha.
                    val iconBoxModifier = androidx.compose.foundation.a.b(
                        ClipModifiers.clip(androidx.compose.foundation.layout.c.l(modifier, 40), Shapes.circle),
                        Colors.copyAlpha(ColorFactory.fromArgb(4286263287L), 0.15f),
                        RectShapes.rectangle
                    )
                    val center = Alignments.center
                    composer.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayout.boxPolicy(center, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocalMap()
                    val boxContent = LayoutMaterializer.materialize(iconBoxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(boxPolicy, setPolicy, composer)
                    NodeUpdater.set(boxLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        ComposeHelper.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    // Unlike the rows, the box content is invoked directly with 0, and group
                    // 2058660585 is then opened explicitly for the icon.
                    boxContent.invoke(ComposeHelper.updaterOf(composer, "composer", composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val icon = UiResources.cardIcon()
                    val iconTint = ColorFactory.fromArgb(4286263287L)
                    IconView.show(icon, null, androidx.compose.foundation.layout.c.l(modifier, 22), iconTint, composer, 3504, 0)
                    // Each endGroups call closes the most recently opened node. The calls
                    // therefore mirror the opening order: icon box here, then the text column, the
                    // inner row and finally the outer row.
                    ComposeGroups.endGroups(composer, false, true, false, false)
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnLayout.columnPolicy(Arrangements.top, Alignments.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val columnContent = LayoutMaterializer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, setPolicy, composer)
                    NodeUpdater.set(columnLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeHelper.invokeContent(0, columnContent, ComposeHelper.updaterOf(composer, "composer", composer), composer, 2058660585)
                    val fontWeight = TextWeight.emphasis
                    val titleSize = UiResources.sp(15)
                    TextComponent.text("Channel Boost", null, primaryColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    // Only a non-null response with isBoosted true shows "Boosted - Active". A
                    // null state value or isBoosted false shows the other text.
                    val boostStatus = stateValue.value as BoostStatusResponse?
                    val statusText = if (boostStatus != null && boostStatus.isBoosted) {
                        "Boosted - Active"
                    } else {
                        "Coins se channel top pe dikhao"
                    }
                    val statusSize = UiResources.sp(12)
                    TextComponent.text(statusText, null, secondaryColor, statusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    ComposeGroups.endGroups(composer, false, true, false, false)
                    ComposeGroups.endGroups(composer, false, true, false, false)
                    // The ">" is emitted after the inner row is closed, so it is a direct child of
                    // the outer row beside the icon-and-text group.
                    TextComponent.text(">", null, Colors.gray, UiResources.sp(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                    ComposeGroups.endGroups(composer, false, true, false, false)
                }
                return
            }
            else -> {
                // This uses the same skip rule as variant 0: bit 0x10 set, bit 0x01 clear, and the
                // composer able to skip.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val traceMarker = ComposeTrace.marker
                    val paddedModifier = androidx.compose.foundation.layout.a.k(modifier, 20)
                    val spacing = Arrangements.spacedBy(12)
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnLayout.columnPolicy(spacing, Alignments.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentLocalMap()
                    val nodeFactory = UiNodeFactories.nodeConstructor
                    val columnContent = LayoutMaterializer.materialize(paddedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, UiNodeFactories.setMeasurePolicy, composer)
                    NodeUpdater.set(columnLocals, UiNodeFactories.setLocalMap, composer)
                    val setColumnKeyHash = UiNodeFactories.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        ComposeHelper.updateKeyHash(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                    }
                    ComposeHelper.invokeContent(0, columnContent, ComposeHelper.updaterOf(composer, "composer", composer), composer, 2058660585)
                    val fontWeight = TextWeight.emphasis
                    val titleSize = UiResources.sp(15)
                    val reachedColor = primaryColor
                    // reachedColor is simply primaryColor, so the day labels of reached milestones
                    // match the title colour.
                    TextComponent.text("Streak Rewards", null, reachedColor, titleSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    // Milestones: (days, reward text, reached by the current streak)
                    val milestones = listOf(
                        Triple(7, "+5 Bonus Coins", ((stateValue.value as StreakResponse?)?.currentStreak ?: 0) >= 7),
                        Triple(14, "+5 Bonus Coins", ((stateValue.value as StreakResponse?)?.currentStreak ?: 0) >= 14),
                        Triple(30, "+5 Bonus Coins", ((stateValue.value as StreakResponse?)?.currentStreak ?: 0) >= 30),
                        Triple(60, "+5 Bonus Coins", ((stateValue.value as StreakResponse?)?.currentStreak ?: 0) >= 60),
                        Triple(100, "+10 Bonus Coins", ((stateValue.value as StreakResponse?)?.currentStreak ?: 0) >= 100)
                    )
                    // One replaceable group wraps the whole loop. Because the milestone list is
                    // fixed, the loop always emits exactly five rows.
                    composer.startReplaceableGroup(335973682)
                    // A currentStreak of 30 marks 7, 14 and 30 as reached and leaves 60 and 100
                    // unreached. A null state or a null streak counts as 0, so no milestone is
                    // reached.
                    for ((days, reward, reached) in milestones) {
                        val rowModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0f)
                        val centerVertically = Alignments.centerVertically
                        val rowArrangement = Arrangements.spaceBetween
                        composer.startReplaceableGroup(693286680)
                        val rowPolicy = RowLayout.rowPolicy(rowArrangement, centerVertically, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val rowTraceMarker = ComposeTrace.marker
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentLocalMap()
                        val rowFactory = UiNodeFactories.nodeConstructor
                        val rowContent = LayoutMaterializer.materialize(rowModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        val setPolicy = UiNodeFactories.setMeasurePolicy
                        NodeUpdater.set(rowPolicy, setPolicy, composer)
                        val setLocals = UiNodeFactories.setLocalMap
                        NodeUpdater.set(rowLocals, setLocals, composer)
                        val setKeyHash = UiNodeFactories.setCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            ComposeHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        ComposeHelper.invokeContent(0, rowContent, ComposeHelper.updaterOf(composer, "composer", composer), composer, 2058660585)
                        // The label row's policy receives the value 8, the outer row's group key
                        // and its vertical alignment, the same way as in the boost layout.
                        val labelRowPolicy = ComposeGroups.spacedRowPolicy(8, composer, 693286680, centerVertically, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val labelKeyHash = composer.compoundKeyHash
                        val labelLocals = composer.currentLocalMap()
                        val labelContent = LayoutMaterializer.materialize(modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdater.set(labelRowPolicy, setPolicy, composer)
                        NodeUpdater.set(labelLocals, setLocals, composer)
                        if (composer.inserting || composer.rememberedValue() != labelKeyHash) {
                            ComposeHelper.updateKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash)
                        }
                        ComposeHelper.invokeContent(0, labelContent, ComposeHelper.updaterOf(composer, "composer", composer), composer, 2058660585)
                        // A reached milestone shows a check-mark symbol and any other shows an
                        // empty square.
                        TextComponent.text(if (reached) "\u2705" else "\u2b1c", null, 0L, UiResources.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                        // For example, the first milestone's label reads "7 din".
                        val dayLabel = "$days din"
                        // rewardColor starts as secondaryColor, so the day label uses primaryColor
                        // when reached and secondaryColor otherwise. The reward text then switches
                        // to the fixed ARGB colour only for reached rows.
                        var rewardColor = secondaryColor
                        TextComponent.text(dayLabel, null, if (reached) reachedColor else rewardColor, UiResources.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                        // This closes the label row, so the reward text that follows becomes a
                        // child of the milestone row, next to the label group.
                        ComposeGroups.endGroups(composer, false, true, false, false)
                        if (reached) {
                            rewardColor = ColorFactory.fromArgb(4283215696L)
                        }
                        TextComponent.text(reward, null, rewardColor, UiResources.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                        ComposeGroups.endGroups(composer, false, true, false, false)
                    }
                    // Each milestone row is fully closed inside the loop, so these closing calls
                    // pair only with the loop group and the column opened before it.
                    ComposeGroups.endGroups(composer, false, false, true, false)
                    composer.endGroup(false)
                    val endTraceMarker = ComposeTrace.marker
                }
                return
            }
        }
    }
}
