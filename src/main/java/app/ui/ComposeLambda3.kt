/*
 * Runs as a three-argument lambda whose constructor fields change meaning with variant. Variants 0
 * and 1 take a Modifier and Composer and remember, per Transition, a flag that turns on while a
 * size or slide state is non-null during a transition and turns off once it settles without
 * seeking. When the flag is on they create deferred animations under remembered labels and chain a
 * remembered modifier rebuilt only when the transition changes. Any other variant takes an
 * applier, slot writer and remember manager, runs fix-ups against a writer on a separate slot
 * table, closes it, and moves that table into the slots at an anchor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Variant 0 builds the shrink/expand modifier, variant 1 the slide modifier; any other variant
 * applies fix-ups to a slot table and moves it into the current slots at an anchor.
 */
class ComposeLambda3(
    @JvmField val strategies: Any?,
    @JvmField val optimizedStrategy: Any?,
    @JvmField val fallbackStrategy: Any?,
    @JvmField val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel for a slot that holds no remembered value yet.
        val empty = ComposerCompanion.Empty
        when (variant) {
            0 -> {
                var modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-140634085)
                // Keying on changed(transition) recreates the flag for a new Transition object, so
                // each new transition starts with animation off.
                composer.startReplaceableGroup(1157296644)
                val transition = strategies as Transition<*>
                val changed = composer.changed(transition)
                var remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(remembered)
                }
                composer.end(false)
                val shouldAnimate = remembered as MutableState<Boolean>
                val currentState = transition.currentState
                val targetState = transition.targetStateHolder
                val target = targetState.value
                val shrink = fallbackStrategy as MutableState<*>
                val expand = optimizedStrategy as MutableState<*>
                // Settled and not seeking turns it off; otherwise any non-null expand or shrink
                // turns it on, and with both null the previous value stands.
                if (currentState === target && !transition.isSeeking) {
                    shouldAnimate.value = false
                } else if (expand.value != null || shrink.value != null) {
                    shouldAnimate.value = true
                }
                if (shouldAnimate.value) {
                    if (transition.segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                        val changeFrom = expand.value as ChangeSize?
                        val changeTo = shrink.value as ChangeSize?
                    } else {
                        val changeFrom = shrink.value as ChangeSize?
                        val changeTo = expand.value as ChangeSize?
                    }
                    // The alignment state is remembered from null here.
                    val alignment = StateFactory.rememberUpdatedState(null, composer)
                    val intSizeConverter = VectorConverters.intSizeConverter
                    composer.startReplaceableGroup(-492369756)
                    var sizeLabel = composer.rememberedValue()
                    // Only the empty check applies, so the label is stored once and kept for later
                    // compositions.
                    if (sizeLabel === empty) {
                        sizeLabel = "Built-in shrink/expand"
                        composer.updateRememberedValue("Built-in shrink/expand")
                    }
                    composer.end(false)
                    val sizeAnimation =
                        StateFactory.createDeferredAnimation(transition, intSizeConverter, sizeLabel as String, composer)
                    // Group keyed by whether the transition has settled.
                    composer.start(transition.currentState === targetState.value, -1553213689, null, 0)
                    val intOffsetConverter = VectorConverters.intOffsetConverter
                    composer.startReplaceableGroup(-492369756)
                    var offsetLabel = composer.rememberedValue()
                    if (offsetLabel === empty) {
                        offsetLabel = "Built-in InterruptionHandlingOffset"
                        composer.updateRememberedValue("Built-in InterruptionHandlingOffset")
                    }
                    composer.end(false)
                    val offsetAnimation =
                        StateFactory.createDeferredAnimation(transition, intOffsetConverter, offsetLabel as String, composer)
                    // Ends the group keyed on whether the transition has settled.
                    composer.end(false)
                    composer.startReplaceableGroup(1157296644)
                    val changedModifier = composer.changed(transition)
                    var rememberedModifier = composer.rememberedValue()
                    // Rebuilt only for a new transition; otherwise the same instance keeps its
                    // currentAlignment across recompositions.
                    if (changedModifier || rememberedModifier === empty) {
                        rememberedModifier = ExpandShrinkModifier(sizeAnimation, offsetAnimation, expand, shrink, alignment)
                        composer.updateRememberedValue(rememberedModifier)
                    }
                    composer.end(false)
                    val expandShrink = rememberedModifier as ExpandShrinkModifier
                    // A settled transition clears the alignment, and a running one sets it only
                    // once, falling back to TopStart when the alignment state holds null.
                    if (transition.currentState === targetState.value) {
                        expandShrink.currentAlignment = null
                    } else if (expandShrink.currentAlignment == null) {
                        val alignmentValue = alignment.value as Alignment?
                        expandShrink.currentAlignment = alignmentValue ?: Alignments.TopStart
                    }
                    val expandValue = expand.value as ChangeSize?
                    val companion = ModifierCompanion
                    val shrinkValue = shrink.value as ChangeSize?
                    modifier = modifier.then(ClipModifiers.clipToBounds(companion)).then(expandShrink)
                }
                // Closes the outer group opened at the start of this variant.
                composer.end(false)
                return modifier
            }
            1 -> {
                var modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(158379472)
                composer.startReplaceableGroup(1157296644)
                val transition = strategies as Transition<*>
                val changed = composer.changed(transition)
                var remembered = composer.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = StateFactory.mutableStateOf(false)
                    composer.updateRememberedValue(remembered)
                }
                composer.end(false)
                val shouldAnimate = remembered as MutableState<Boolean>
                val currentState = transition.currentState
                // Variant 1 uses the same on/off rule as variant 0, applied to the slide-in and
                // slide-out states.
                val target = transition.targetStateHolder.value
                val slideOut = fallbackStrategy as MutableState<*>
                val slideIn = optimizedStrategy as MutableState<*>
                if (currentState === target && !transition.isSeeking) {
                    shouldAnimate.value = false
                } else if (slideIn.value != null || slideOut.value != null) {
                    shouldAnimate.value = true
                }
                if (shouldAnimate.value) {
                    val intOffsetConverter = VectorConverters.intOffsetConverter
                    composer.startReplaceableGroup(-492369756)
                    var label = composer.rememberedValue()
                    if (label === empty) {
                        label = "Built-in slide"
                        composer.updateRememberedValue("Built-in slide")
                    }
                    composer.end(false)
                    val animation =
                        StateFactory.createDeferredAnimation(transition, intOffsetConverter, label as String, composer)
                    composer.startReplaceableGroup(1157296644)
                    val changedModifier = composer.changed(transition)
                    var rememberedModifier = composer.rememberedValue()
                    if (changedModifier || rememberedModifier === empty) {
                        // Rebuilt only when the transition changes, like the expand/shrink
                        // modifier above.
                        rememberedModifier = SlideModifier(animation, slideIn, slideOut)
                        composer.updateRememberedValue(rememberedModifier)
                    }
                    composer.end(false)
                    modifier = modifier.then(rememberedModifier as SlideModifier)
                }
                composer.end(false)
                return modifier
            }
            else -> {
                val applier = p1 as Applier<*>
                val slots = p2 as SlotWriter
                val rememberManager = p3 as RememberManager
                // Each fix-up is a three-argument function, called in list order with the applier,
                // the insert table's writer and the remember manager.
                val fixups = fallbackStrategy as List<*>
                val insertTable = strategies as SlotTable
                val writer = insertTable.openWriter()
                try {
                    val size = fixups.size
                    for (index in 0 until size) {
                        (fixups[index] as Function3<Any?, Any?, Any?, Any?>).invoke(applier, writer, rememberManager)
                    }
                } finally {
                    // Closing in finally leaves no open writer even when a fix-up throws, which
                    // the writer check further down relies on.
                    writer.close()
                }
                // The move below must happen between beginInsert and endInsert on the target
                // slots.
                slots.beginInsert()
                val anchor = optimizedStrategy as Anchor
                // An insert table that still reports an open writer triggers composeRuntimeError
                // before any move.
                if (insertTable.writer) {
                    ComposerSupport.composeRuntimeError("Use active SlotWriter to determine anchor location instead")
                }
                // An anchor whose group was removed is rejected before its location is used.
                if (!anchor.valid) {
                    throw IllegalArgumentException("Anchor refers to a group that was removed")
                }
                // Moves the insert table's groups into the slots at the anchor's location.
                slots.moveFrom(insertTable, anchor.location)
                slots.endInsert()
                return Unit
            }
        }
    }
}
