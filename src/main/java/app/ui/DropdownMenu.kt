/*
 * Draws a dropdown menu's animated container and its text items as hand-written Compose runtime
 * code, with explicit groups, change flags and restart scopes. AnimatedMenuContent remembers a
 * transition that is keyed on the expanded state and animates scale and alpha from it. It feeds
 * both into a remembered graphics-layer block on the menu surface. TextMenuButton builds a
 * clickable row node sized by the menu width bounds and supplies the menu label text style to its
 * content. Each function reruns through a restart lambda that holds its own arguments, and every
 * start of a group must be matched by an end in the same order.
 */
package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

val touchTargetSize: Float = 48f
val menuVerticalPadding: Float = 12f
val itemSpacing: Float = 8f
/**
 * Passed with menuMaxWidth and the list item height into the sizing modifier of each
 * TextMenuButton.
 */
val menuMinWidth: Float = 112f
val menuMaxWidth: Float = 280f

fun AnimatedMenuContent(
    expandedStates: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<Any?>,
    modifier: UiModifier?,
    content: ComposableBlock,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-159754260)
    // Each parameter has three bits in changed. When those bits are zero, the composer is asked
    // about that parameter, and 4 marks it as changed while 2 marks it as unchanged, shifted by
    // three bits per parameter.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(expandedStates)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(transformOriginState)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    val dirtyFlags = if ((changed and 0x1c00) == 0) {
        dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
    } else {
        dirty
    }
    // 1170 is 2 + 16 + 128 + 1024, the unchanged mark for all four parameters, so the body is
    // skipped only when nothing changed and the composer allows skipping.
    if ((dirtyFlags and 0x16db) == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val traceMarker = ComposeTrace.marker
        // Menu open/close animation.
        composerImpl.startReplaceableGroup(882913843)
        composerImpl.startReplaceableGroup(1157296644)
        val stateChanged = composerImpl.changed(expandedStates)
        var transitionValue = composerImpl.rememberedValue()
        val empty = UiComposerConstants.EMPTY
        // The transition is rebuilt only when expandedStates changes or nothing is remembered yet,
        // so a given state object keeps one transition.
        if (stateChanged || transitionValue === empty) {
            transitionValue = MenuTransition(expandedStates, "DropDownMenu")
            composerImpl.updateRememberedValue(transitionValue)
        }
        composerImpl.end(false)
        val transition = transitionValue as MenuTransition
        transition.animateTo(expandedStates.targetState, composerImpl, 0)
        composerImpl.startReplaceableGroup(1157296644)
        val transitionChanged = composerImpl.changed(transition)
        var disposeValue = composerImpl.rememberedValue()
        if (transitionChanged || disposeValue === empty) {
            disposeValue = TransitionEffectLambda(transition, 1)
            composerImpl.updateRememberedValue(disposeValue)
        }
        composerImpl.end(false)
        // The remembered effect lambda is tied to the transition's lifetime through a disposable
        // effect.
        Effects.disposableEffect(transition, disposeValue as Function1<Any?, Any?>, composerImpl)
        // Closes the group opened for the open/close transition, after its two inner groups have
        // closed.
        composerImpl.end(false)

        // Scale goes from 0.8 (collapsed) to 1.0 (expanded).
        val scaleSpec = ScaleSpecLambda.INSTANCE
        composerImpl.startReplaceableGroup(-1338768149)
        val floatCompanion = Float.Companion
        val floatConverter = VectorConverters.forFloat(floatCompanion)
        composerImpl.startReplaceableGroup(-142660079)
        val initiallyExpanded = transition.currentValue() as Boolean
        composerImpl.startReplaceableGroup(1808111696)
        val fullValue = 1.0f
        // With the menu collapsed and targeting expanded, scale animates from 0.8 to 1.0.
        val initialScale = if (initiallyExpanded) 1.0f else 0.8f
        composerImpl.end(false)
        val targetState = transition.targetValue
        val targetExpanded = targetState.getValue() as Boolean
        composerImpl.startReplaceableGroup(1808111696)
        val targetScale = if (targetExpanded) 1.0f else 0.8f
        composerImpl.end(false)
        val scale = StateFactory.animateValue(
            transition,
            initialScale,
            targetScale,
            scaleSpec.invoke(transition.segment(), composerImpl, 0) as FiniteAnimationSpec<Float>,
            floatConverter,
            "FloatAnimation",
            composerImpl
        )
        // The two ends close the groups opened before the converter and before reading the current
        // value, in reverse order.
        composerImpl.end(false)
        composerImpl.end(false)

        // Alpha goes from 0.0 (collapsed) to 1.0 (expanded).
        val alphaSpec = AlphaSpecLambda.INSTANCE
        composerImpl.startReplaceableGroup(-1338768149)
        val alphaConverter = VectorConverters.floatConverter
        composerImpl.startReplaceableGroup(-142660079)
        val initiallyVisible = transition.currentValue() as Boolean
        composerImpl.startReplaceableGroup(1864763068)
        val initialAlpha = if (initiallyVisible) 1.0f else 0.0f
        composerImpl.end(false)
        val targetVisible = targetState.getValue() as Boolean
        composerImpl.startReplaceableGroup(1864763068)
        // Reuses fullValue from the scale section, so an expanded target gives alpha 1.0.
        val targetAlpha = if (!targetVisible) 0.0f else fullValue
        composerImpl.end(false)
        val alpha = StateFactory.animateValue(
            transition,
            initialAlpha,
            targetAlpha,
            alphaSpec.invoke(transition.segment(), composerImpl, 0) as FiniteAnimationSpec<Float>,
            alphaConverter,
            "FloatAnimation",
            composerImpl
        )
        composerImpl.end(false)
        composerImpl.end(false)

        val modifierRoot = ModifierRoot.INSTANCE
        composerImpl.startReplaceableGroup(1618982084)
        val layerChanged = composerImpl.changed(scale) or composerImpl.changed(alpha) or
            composerImpl.changed(transformOriginState)
        var layerBlock = composerImpl.rememberedValue()
        // The layer block is rebuilt whenever scale, alpha or the transform origin state changes,
        // so the surface reads current animation values.
        if (layerChanged || layerBlock === empty) {
            layerBlock = LayerBlockLambda(transformOriginState, scale, alpha, 6)
            composerImpl.updateRememberedValue(layerBlock)
        }
        composerImpl.end(false)
        val layerModifier = androidx.compose.ui.graphics.a.a(modifierRoot, layerBlock as Function1<Any?, Any?>)
        val shape = ShapeTokens.toShape(MenuTokens.containerShape, composerImpl)
        val containerColor = ColorSchemes.fromToken(
            composerImpl.consume(ColorSchemes.localColorScheme) as ColorScheme,
            ColorKey.Surface
        )
        val elevation = MenuTokens.containerElevation
        // The animated layer modifier goes on the surface, and the caller's modifier and content
        // go into the inner lambda together with dirtyFlags.
        MenuSurface.surface(
            layerModifier,
            shape,
            containerColor,
            0L,
            elevation,
            elevation,
            null,
            ComposableLambdas.composableLambda(composerImpl, -1651673913, MenuContentLambda(modifier, content, dirtyFlags, 2)),
            composerImpl,
            12804096,
            72
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // On recomposition the scope reruns this function with the same arguments and the original
        // changed value.
        scope.block = RestartLambda(expandedStates, transformOriginState, modifier, content, changed, 1)
    }
}

fun TextMenuButton(
    text: ComposableBlock,
    onClick: () -> Unit,
    modifier: UiModifier,
    leadingIcon: Function2<Any?, Any?, Any?>?,
    trailingIcon: Function2<Any?, Any?, Any?>?,
    enabled: Boolean,
    colors: MenuItemColors,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    composer: Composer?,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1564716777)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInstance(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(leadingIcon)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(trailingIcon)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(enabled)) 131072 else 65536)
    }
    if ((0x380000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(colors)) 1048576 else 524288)
    }
    if ((0x1c00000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(contentPadding)) 8388608 else 4194304)
    }
    val dirtyFlags = if ((0xe000000 and changed) == 0) {
        dirty or (if (composerImpl.changed(interactionSource)) 67108864 else 33554432)
    } else {
        dirty
    }
    // 38347922 is the sum of the unchanged marks for all nine parameters (2 + 16 + 128 + 1024 +
    // 8192 + 65536 + 524288 + 4194304 + 33554432), so skipping needs every parameter unchanged.
    if ((dirtyFlags and 0xb6db6db) == 38347922 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val traceMarker = ComposeTrace.marker
        // The ripple, enabled flag and onClick are all applied to the caller's modifier together
        // with interactionSource.
        val clickableModifier = androidx.compose.foundation.layout.c.d(
            androidx.compose.foundation.a.e(
                modifier,
                interactionSource,
                Ripples.rememberRipple(true, 0.0f, composerImpl, 6, 6),
                enabled,
                null,
                onClick,
                24
            ),
            1.0f
        )
        val minHeight = MenuTokens.listItemHeight
        val sizedModifier = androidx.compose.foundation.layout.a.j(
            androidx.compose.foundation.layout.c.n(clickableModifier, menuMinWidth, minHeight, menuMaxWidth, 8),
            contentPadding
        )
        val verticalAlignment = Alignments.centerVertically

        // Row layout holding the item's icons and text.
        composerImpl.startReplaceableGroup(693286680)
        val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, verticalAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val density = composerImpl.consume(CompositionLocals.localDensity) as Density
        val layoutDirection = composerImpl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
        val viewConfiguration = composerImpl.consume(CompositionLocals.localViewConfiguration) as ViewConfiguration
        val factory = UiNodeFactory.nodeConstructor
        val materialized = LayoutMaterializer.materializerOf(sizedModifier)
        composerImpl.startReusableNode()
        // A new layout node is created only on first insertion; later compositions reuse the
        // existing node.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.reusing = false
        // Measure policy, density, layout direction and view configuration are written onto the
        // node before its content is composed.
        NodeUpdater.set(measurePolicy, UiNodeFactory.setMeasurePolicy, composerImpl)
        NodeUpdater.set(density, UiNodeFactory.setDensity, composerImpl)
        NodeUpdater.set(layoutDirection, UiNodeFactory.setLayoutDirection, composerImpl)
        NodeUpdater.set(viewConfiguration, UiNodeFactory.setViewConfiguration, composerImpl)
        composerImpl.enableReusing()
        LayoutHelpers.applySkippableUpdate(0, materialized, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        TextStyles.provideTextStyle(
            TypographyTokens.fromToken(
                composerImpl.consume(TypographyTokens.localTypography) as Typography,
                MenuTokens.labelTextFont
            ),
            ComposableLambdas.composableLambda(
                composerImpl,
                1065051884,
                MenuItemContentLambda(leadingIcon, colors, enabled, dirtyFlags, trailingIcon, text)
            ),
            composerImpl,
            48
        )
        // Closes the node and the row groups opened above; it must stay balanced with them.
        GroupEnds.endGroups(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = ItemRestartLambda(
            text,
            onClick,
            modifier,
            leadingIcon,
            trailingIcon,
            enabled,
            colors,
            contentPadding,
            interactionSource,
            changed,
            1
        )
    }
}
