/*
 * Builds the inner content of many buttons and a few list items from one three-argument function
 * class, with the constructor index choosing which branch invoke runs. Each call receives a scope,
 * a Composer and an Int of change flags, skips via skipToGroupEnd when the flags and the composer
 * allow it, and otherwise emits content into that composer. Most branches emit one text label
 * through TextWidgets.text, and case 3 emits only a spacer. Cases 23 and 28 build layout nodes by
 * hand: they open groups, create or reuse a node, write its measure policy, locals and key hash,
 * apply modifiers, emit children and close the groups in nesting order. Apart from caseIndex, no
 * state lives between calls.
 */
package app.ui

import androidx.compose.runtime.Composer

/**
 * caseIndex is fixed at construction and is the only field, so one instance always renders the
 * same branch. Implementing Function3 over Any? lets an instance stand where a three-argument
 * content lambda is expected. Callers must pass the scope first, the Composer second and the Int
 * flags third, because each branch casts them in that order.
 */
class ButtonContentLambda(@JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every branch follows the same shape: cast the three arguments, run the skip test, then emit
     * content only when the group is not skipped. The casts come first, so a wrong argument type
     * fails with a ClassCastException before anything is composed, and a null third argument fails
     * on the Int cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This is read on every call, whatever the branch, but only some branches use it: 3, 10,
        // 17 to 21, 23 and 25 build their modifiers from it.
        val base = BaseModifier.INSTANCE
        // Indices 0 to 28 have explicit branches. Any other value, negative ones included, falls
        // to the else branch and shows the share label, so an out-of-range index never throws
        // here.
        when (caseIndex) {
            0 -> {
                // The first argument must be a RowScope in this and most other branches. Cases 3
                // and 23 cast it to a different type, so one instance cannot be handed to both
                // kinds of caller.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Nothing changed and the composer may skip: jump over this group.
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Branches that fill the same optional arguments pass the same last two
                    // integers. Every label with only a color passes 390 and 131066, like this
                    // one, while a label with nothing but its text passes 6 and 131070, as case 1
                    // does. When you add or drop an argument, copy the pair from a branch with the
                    // same filled arguments.
                    TextWidgets.text("Cancel", null, ChatTheme.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066)
                }
            }
            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Worked example for the skip test: with changed = 16, 16 and 0x11 gives 16, so
                // the composer is asked whether it is skipping. With changed = 17 the mask gives
                // 17, and with changed = 0 it gives 0, so the label is composed again. Because of
                // the && short-circuit, isSkipping is only called when the mask gives 16.
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This passes 0L where the Cancel branches pass a theme color, so no color is
                    // supplied for Save. Case 5 makes the identical call.
                    TextWidgets.text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 131070)
                }
            }
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This is the same call as cases 0, 4 and 7. Editing one copy leaves the
                    // others unchanged, so screens sharing the label can drift apart.
                    TextWidgets.text("Cancel", null, ChatTheme.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066)
                }
            }
            3 -> {
                // Here the first argument is cast to the lazy package type, not to RowScope, so
                // this instance must be invoked with that receiver.
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This branch emits no text at all, only a spacer built from the base modifier
                    // with 32f.
                    SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c.f(base, 32f))
                }
            }
            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This is identical to case 0.
                    TextWidgets.text("Cancel", null, ChatTheme.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066)
                }
            }
            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This is identical to case 1.
                    TextWidgets.text("Save", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 131070)
                }
            }
            6 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Close uses the same muted theme color and flag pair as the Cancel labels.
                    TextWidgets.text("Close", null, ChatTheme.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066)
                }
            }
            7 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This is identical to cases 0, 2 and 4.
                    TextWidgets.text("Cancel", null, ChatTheme.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066)
                }
            }
            8 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Along with its color, this label passes a size, which moves its flag pair to
                    // 3462 and 131058, the pair used by every color-and-size label.
                    TextWidgets.text("End Voice Chat for Everyone", null, VoiceChatComposables.DangerColor, Coder.sp(13), null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
            }
            9 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // The text matches the Cancel branches, but the color comes from ColorFactory
                    // rather than ChatTheme.mutedText, so theme changes do not reach this label.
                    TextWidgets.text("Cancel", null, ColorFactory.fromArgb(4288585374L), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 390, 0, 131066)
                }
            }
            10 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // The color is read into a local before the call, and the modifier comes from
                    // the base modifier with 8f. Modifier plus color gives the pair 438 and
                    // 131064, shared with cases 17 to 20.
                    val textColor = Color2.contrastText
                    TextWidgets.text("▶ Join Queue & Earn Coins", androidx.compose.foundation.layout.a.k(base, 8f), textColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064)
                }
            }
            11 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Case 26 also shows Retry, but with a different color and no size argument,
                    // so the two Retry buttons can look different.
                    TextWidgets.text("Retry", null, ColorFactory.fromArgb(4294901760L), Coder.sp(12), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
            }
            12 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This passes a literal ARGB color and no size, so it takes the color-only
                    // flag pair.
                    TextWidgets.text("OK", null, ColorFactory.fromArgb(4294956800L), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 390, 0, 131066)
                }
            }
            13 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // The arrow is part of the label text itself and is not a separate icon.
                    TextWidgets.text("Telegram pe Contact →", null, ColorFactory.fromArgb(4280923894L), 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
                }
            }
            14 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Subscribe pairs the contrast color with a size argument, which matches the
                    // Share label in the else branch.
                    TextWidgets.text("Subscribe", null, Color2.contrastText, Coder.sp(12), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 3462, 0, 131058)
                }
            }
            15 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This passes neither a color nor a size, like Save, and so takes the
                    // text-only flag pair.
                    TextWidgets.text("Join Again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            16 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This is the same argument shape as case 15, with only the text changed.
                    TextWidgets.text("Try Again", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
            }
            17 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Cases 17 to 20 and 25 all build their modifier from the base modifier with
                    // 6f. Changing the spacing in one branch does not change the others.
                    val textColor = ColorFactory.fromArgb(4280923894L)
                    TextWidgets.text("🎁 Daily Bonus Claim Karo", androidx.compose.foundation.layout.a.k(base, 6f), textColor,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064)
                }
            }
            18 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // The same ARGB literal appears again in case 23's gradient and progress
                    // color.
                    val textColor = ColorFactory.fromArgb(4286263287L)
                    TextWidgets.text("🎯 Daily Tasks", androidx.compose.foundation.layout.a.k(base, 6f), textColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064)
                }
            }
            19 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Cases 19, 20 and 12 share this ARGB literal.
                    val textColor = ColorFactory.fromArgb(4294956800L)
                    TextWidgets.text("💰 Buy Coins", androidx.compose.foundation.layout.a.k(base, 6f), textColor, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064)
                }
            }
            20 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // The label string wraps onto its own line, but it is one argument. The rest
                    // of the call matches case 19.
                    val textColor = ColorFactory.fromArgb(4294956800L)
                    TextWidgets.text("🚀 Use Coins → Get Subscribers",
                        androidx.compose.foundation.layout.a.k(base, 6f), textColor, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064)
                }
            }
            21 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    val textColor = Color2.contrastText
                    // Modifier, color and size are all set, which gives the pair 3510 and 131056.
                    // No other branch fills that combination.
                    val fontSize = Coder.sp(16)
                    TextWidgets.text("Login with YouTube", androidx.compose.foundation.layout.a.k(base, 8f), textColor, fontSize, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056)
                }
            }
            22 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This is a color-and-size label like case 27, but with a different ARGB
                    // literal.
                    TextWidgets.text("Baad mein", null, ColorFactory.fromArgb(4284900966L), Coder.sp(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
            }
            23 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Row: gradient badge with an emoji, then a rounded bubble holding a progress indicator.
                    val verticalAlignment = MaterialIcons.centerVertically
                    // Unlike the text-only branches, which cast to Composer only inside the
                    // skip test, this cast runs on every pass. Case 23 therefore needs a
                    // Composer even when nothing is skipped.
                    val impl = composer as Composer
                    // The row opens with two replaceable groups. The first key differs between row
                    // and box nodes, and the second key is repeated before every node in cases 23
                    // and 28. Each open must be closed later, in reverse order.
                    impl.startReplaceableGroup(693286680)
                    // The measure policy is computed before the node exists because
                    // NodeUpdater.set writes it into the node after creation or reuse.
                    val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, impl)
                    impl.startReplaceableGroup(-1323940314)
                    // The key hash and the composition locals are captured before
                    // startReusableNode, because the checks and setters below compare against them
                    // once the node is current.
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap()
                    val nodeFactory = UiNodeSetters.nodeFactory
                    val rowContent = LayoutModifiers.materializerOf(base)
                    impl.startReusableNode()
                    // On first composition, inserting is true and a fresh node is built from
                    // nodeFactory. On later passes the node already in the slot table is reused
                    // through useNode, which keeps layout state across recompositions.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    // Measure policy and locals are written through NodeUpdater in this order for
                    // each of the three nodes. The key hash is handled separately below.
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, impl)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(rowLocals, setLocalMap, impl)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written on insertion, or when the stored slot no longer
                    // matches the current compound key. Because of the short-circuit, nextSlot is
                    // not read while inserting.
                    if (impl.inserting || impl.nextSlot() != rowKeyHash) {
                        LayoutHelpers.updateCompositeKey(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    // The materializer built from the base modifier is applied here. The literal
                    // 2058660585 is the same in all four applyModifiers calls in this class.
                    LayoutHelpers.applyModifiers(0, rowContent, LayoutHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    // The badge modifier clips to ColumnSpacing.circle over the base modifier with
                    // 28f, and the gradient background is then layered on top of the clipped
                    // shape.
                    val badge = ClipModifiers.clip(androidx.compose.foundation.layout.c.l(base, 28f), ColumnSpacing.circle)
                    // The two gradient stops are wrapped in Color2 and run from Offsets.start to
                    // Offsets.end. Reordering the list reverses the gradient.
                    val gradientColors = listOf(
                        Color2(ColorFactory.fromArgb(4286263287L)),
                        Color2(ColorFactory.fromArgb(4293212469L))
                    )
                    val gradientStart = Offsets.start
                    val gradientEnd = Offsets.end
                    val badgeBackground = androidx.compose.foundation.a.a(badge, LinearGradient(gradientColors, null, gradientStart, gradientEnd, 0))
                    val centerAlignment = MaterialIcons.center
                    impl.startReplaceableGroup(733328855)
                    // The badge is a box node centered with MaterialIcons.center, nested inside
                    // the row that is still open.
                    val badgePolicy = BoxLayout.measurePolicy(centerAlignment, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val badgeKeyHash = impl.compoundKeyHash
                    val badgeLocals = impl.currentCompositionLocalMap()
                    // The badge reuses nodeFactory, setMeasurePolicy, setLocalMap and setKeyHash,
                    // which were declared in the row section. Moving or removing that section
                    // means moving these locals too.
                    val badgeContent = LayoutModifiers.materializerOf(badgeBackground)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(badgePolicy, setMeasurePolicy, impl)
                    NodeUpdater.set(badgeLocals, setLocalMap, impl)
                    if (impl.inserting || impl.nextSlot() != badgeKeyHash) {
                        LayoutHelpers.updateCompositeKey(badgeKeyHash, impl, badgeKeyHash, setKeyHash)
                    }
                    LayoutHelpers.applyModifiers(0, badgeContent, LayoutHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    // The emoji passes a size only, which gives the flag pair 3078 and 131062, and
                    // it is emitted into the badge node opened just above.
                    TextWidgets.text("🤖", null, 0L, Coder.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, impl, 3078, 0, 131062)
                    // This closes the badge node, so the spacer and bubble that follow become
                    // siblings of the badge inside the row.
                    GroupHelpers.endNodeGroups(impl, false, true, false, false)
                    // The spacer sits between badge and bubble and is built from the base modifier
                    // with 6f.
                    SpacerComposable.spacer(impl, androidx.compose.foundation.layout.c.o(base, 6f))
                    // The bubble is first clipped to a 16f rounded shape, then given its color
                    // with Shape.rectangle, so the clip defines what is visible.
                    val bubble = androidx.compose.foundation.a.b(ClipModifiers.clip(base, ColumnSpacing.rounded(16f)), ColorFactory.fromArgb(4279900734L), Shape.rectangle)
                    // The 14f value feeds both the bubble's modifier, next to 10f, and the
                    // indicator modifier in this bubble, so changing it alters both.
                    val bubblePadding = 14f
                    val paddedBubble = androidx.compose.foundation.layout.a.l(bubble, bubblePadding, 10f)
                    impl.startReplaceableGroup(733328855)
                    // Unlike the badge, the bubble's box aligns its child with
                    // MaterialIcons.topStart.
                    val bubblePolicy = BoxLayout.measurePolicy(MaterialIcons.topStart, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val bubbleKeyHash = impl.compoundKeyHash
                    val bubbleLocals = impl.currentCompositionLocalMap()
                    val bubbleContent = LayoutModifiers.materializerOf(paddedBubble)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(bubblePolicy, setMeasurePolicy, impl)
                    NodeUpdater.set(bubbleLocals, setLocalMap, impl)
                    if (impl.inserting || impl.nextSlot() != bubbleKeyHash) {
                        LayoutHelpers.updateCompositeKey(bubbleKeyHash, impl, bubbleKeyHash, setKeyHash)
                    }
                    LayoutHelpers.applyModifiers(0, bubbleContent, LayoutHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    // The indicator reuses the ARGB literal of the first gradient stop, passes 2f,
                    // and is emitted inside the bubble node.
                    TextKtBasic.indicator(androidx.compose.foundation.layout.c.l(base, bubblePadding), ColorFactory.fromArgb(4286263287L), 2f, 0L, 0, impl, 438, 24)
                    // The first call closes the bubble, and the second closes the row opened at
                    // the start of this branch. Three node sequences were opened and three closing
                    // calls appear, so dropping or reordering any of them leaves the composer's
                    // groups unbalanced.
                    GroupHelpers.endNodeGroups(impl, false, true, false, false)
                    GroupHelpers.endNodeGroups(impl, false, true, false, false)
                }
            }
            24 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Bold weight with the contrast color gives the pair 196998 and 131034, which
                    // differs from color-only labels because of the weight argument.
                    TextWidgets.text("Confirm & Coin Lo", null, Color2.contrastText, 0L, null, FontWeight.bold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 196998, 0, 131034)
                }
            }
            25 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Logout passes a modifier but no color or size, which gives the pair 54 and
                    // 131068.
                    TextWidgets.text("Logout", androidx.compose.foundation.layout.a.k(base, 6f), 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068)
                }
            }
            26 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This Retry is color-only and has no size, unlike case 11.
                    TextWidgets.text("Retry", null, Color2.contrastText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066)
                }
            }
            27 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // This is a color-and-size label. Its color literal differs from the "Baad
                    // mein" branch, although the rest of the shape is the same.
                    TextWidgets.text("Skip karo →", null, ColorFactory.fromArgb(4282664004L), Coder.sp(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
            }
            28 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    // Centered box with a red gradient background behind the label.
                    val fill = androidx.compose.foundation.layout.c.c()
                    // The two stops feed Brush.gradient. Unlike case 23, no start or end offsets
                    // are passed here.
                    val gradientColors = listOf(
                        Color2(ColorFactory.fromArgb(4294901760L)),
                        Color2(ColorFactory.fromArgb(4291559424L))
                    )
                    // The background wraps the modifier returned by the no-argument call just
                    // above, and the base modifier is not used in this branch.
                    val background = androidx.compose.foundation.a.a(fill, Brush.gradient(gradientColors))
                    val centerAlignment = MaterialIcons.center
                    // The Composer cast is repeated here because the node calls below need the
                    // typed reference.
                    val impl = composer as Composer
                    // This opens a single box node, using the same key sequence as the badge and
                    // bubble in case 23, so it needs exactly one closing call.
                    impl.startReplaceableGroup(733328855)
                    val boxPolicy = BoxLayout.measurePolicy(centerAlignment, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocals = impl.currentCompositionLocalMap()
                    val nodeFactory = UiNodeSetters.nodeFactory
                    val boxContent = LayoutModifiers.materializerOf(background)
                    // Creation versus reuse follows the same inserting rule as in case 23. The
                    // setters are read straight from UiNodeSetters rather than through locals.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.set(boxPolicy, UiNodeSetters.setMeasurePolicy, impl)
                    NodeUpdater.set(boxLocals, UiNodeSetters.setLocalMap, impl)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.nextSlot() != boxKeyHash) {
                        LayoutHelpers.updateCompositeKey(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    // Modifiers go onto the box before the label, so the label is emitted as the
                    // box's child.
                    LayoutHelpers.applyModifiers(0, boxContent, LayoutHelpers.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    val textColor = Color2.contrastText
                    val weight = FontWeight.bold
                    // Color, size and bold weight together give the pair 200070 and 131026. This
                    // is the only branch with that combination.
                    TextWidgets.text("App Shuru Karo! 🚀", null, textColor, Coder.sp(15), null, weight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 200070, 0, 131026)
                    // This single call closes the box opened in this branch, and it must stay
                    // after the label.
                    GroupHelpers.endNodeGroups(impl, false, true, false, false)
                }
            }
            else -> {
                // The fallback takes a RowScope like the numbered text branches, so an unknown
                // index still requires that receiver type.
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val key = CompositionKeys.marker
                    TextWidgets.text("Share 📤", null, Color2.contrastText, Coder.sp(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
            }
        }
        // Every path, whether skipped or composed, returns Unit. Callers can rely on the result
        // carrying no value.
        return Unit
    }
}
