/*
 * Puts thirty two-argument functions in one class, and each instance picks its body by its kind.
 * Kinds 0 to 10, 24 and 25 turn a value into a list or a plain value for saving, and they nest
 * other savers through SemanticsSavers.save with the same DataHolder. Kinds 11 to 22 merge a
 * parent value (p1) with a child value (p2). Kind 23 runs a lookahead measure policy. Kinds 26 to
 * 29 write into an AnimatedTextHolder and then invalidate it. The companion object builds one
 * shared instance per kind, so a caller chooses the behavior by choosing a field.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda

// Savers, merge policies and property setters, one per kind.
class SemanticsSaverLambda(arity: Int, @JvmField val kind: Int) :
    Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts p1 and p2 to the types its kind expects. A cast to a non-null type throws
     * on a wrong type or on null, so a mismatched argument fails instead of producing a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 28 falls into the else branch, so kind 29 and any other number act
        // as the third-value setter.
        when (kind) {
            // ─── rectSaver : saves SemanticsNodeData ──────────────────
            0 -> {
                val scope = p1 as DataHolder
                val node = p2 as SemanticsNodeData
                // The list order is what a restorer must read back: index 0 is primaryValue, 1 is
                // secondaryValue, 2 is the saved TextUnit and 3 is the nested pair data. The same
                // DataHolder goes into both nested saves.
                val list = arrayListOf<Any?>(
                    node.primaryValue,
                    node.secondaryValue,
                    SemanticsSavers.save(TextUnit(node.textUnit), SemanticsSavers.textUnitSaver, scope),
                    SemanticsSavers.save(node.pairData, SemanticsSavers.nestedSaver, scope),
                )
                return list
            }
            // ─── sizeSaver : saves ColorSpec ──────────────
            1 -> {
                val scope = p1 as DataHolder
                val spec = p2 as ColorSpec
                // The raw color and offset are wrapped in Color2 and Offset so that each nested
                // saver gets the type it casts to. The extent is stored as it is, in third place.
                return arrayListOf<Any?>(
                    SemanticsSavers.save(Color2(spec.color), SemanticsSavers.color2Saver, scope),
                    SemanticsSavers.save(Offset(spec.offset), SemanticsSavers.longValueSaver, scope),
                    spec.extent,
                )
            }
            // ─── pointSaver : saves TextStyleData ────────────────
            2 -> {
                val scope = p1 as DataHolder
                val style = p2 as TextStyleData
                // The color is read through colorSource.color(), while every other field is read
                // as a plain property.
                val color    = style.colorSource.color()
                val fontSize = style.fontSize
                val fontStyle = style.fontStyle
                val lineHeight = style.lineHeight
                val shadow   = style.shadow
                val textAlign = style.textAlign
                val textDir   = style.textDir
                val categories = style.extraColor
                val decoration = style.decoration
                val colorSpec = style.colorSpec
                val spanCount = style.spanCount
                val styleOption = style.styleOption
                val synthesisOption = style.synthesisOption
                // Builds a 14-entry list. Indices 0 to 2 hold the saved color, font size and font
                // style. Indices 3 to 6 hold styleOption, synthesisOption, the constant -1 and
                // spanCount, all stored raw. Indices 7 to 13 hold the saved line height, shadow,
                // text align, text direction, extraColor, decoration and colorSpec. A restorer
                // must use these indices.
                return arrayListOf<Any?>(
                    SemanticsSavers.save(Color2(color), SemanticsSavers.color2Saver, scope),
                    SemanticsSavers.save(TextUnit(fontSize), SemanticsSavers.textUnitSaver, scope),
                    SemanticsSavers.save(fontStyle, SemanticsSavers.fontWeightSaver, scope),
                    styleOption, synthesisOption, -1, spanCount,
                    SemanticsSavers.save(TextUnit(lineHeight), SemanticsSavers.textUnitSaver, scope),
                    SemanticsSavers.save(shadow, SemanticsSavers.shapesSaver, scope),
                    SemanticsSavers.save(textAlign, SemanticsSavers.textStyleSaver, scope),
                    SemanticsSavers.save(textDir, SemanticsSavers.enumSaver, scope),
                    SemanticsSavers.save(Color2(categories), SemanticsSavers.color2Saver, scope),
                    SemanticsSavers.save(decoration, SemanticsSavers.idHolderSaver, scope),
                    SemanticsSavers.save(colorSpec, SemanticsSavers.colorSpecSaver, scope),
                )
            }
            // ─── roleSaver : saves IdHolder ──────────────
            3 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as DataHolder
                val holder = p2 as IdHolder
                // Returns the raw value rather than a list. The DataHolder is cast but not used
                // here.
                return holder.value
            }
            // ─── textSaver : saves FloatPair ─────────────
            4 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as DataHolder
                val pair = p2 as FloatPair
                // The two floats go into a two-element list: first, then second.
                return arrayListOf(pair.first, pair.second)
            }
            // ─── colorSaver : saves PairData ─────────────
            5 -> {
                val scope = p1 as DataHolder
                val pair = p2 as PairData
                // Each component is wrapped as a TextUnit and saved by textUnitSaver, giving a
                // two-entry list.
                return arrayListOf<Any?>(
                    SemanticsSavers.save(TextUnit(pair.first), SemanticsSavers.textUnitSaver, scope),
                    SemanticsSavers.save(TextUnit(pair.second), SemanticsSavers.textUnitSaver, scope),
                )
            }
            // ─── offsetSaver : saves IntPairHolder as its two packed ints ────────
            6 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as DataHolder
                val holder = p2 as IntPairHolder
                val j = holder.packed
                // Splits the 64-bit packed value into a high and a low int. The high part comes
                // from shr 32 and the low part from masking with 0xffffffff, and toInt keeps the
                // sign. For example, packed 0x00000003_FFFFFFFF gives [3, -1].
                return arrayListOf((j shr 32).toInt(), (j and 0xffffffffL).toInt())
            }
            // ─── boundsSaver : saves TextUnit ─────────────
            7 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as DataHolder
                val unit = p2 as TextUnit
                val j = unit.packedValue
                // Both entries are decoded from the same packed long by TextUnit's helpers. The
                // unit type is wrapped in UnitHolder.
                return arrayListOf<Any?>(TextUnit.format(j), UnitHolder(TextUnit.unitTypeOf(j)))
            }
            // ─── sizeSaverFloat : saves StringHolder  ────
            8 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as DataHolder
                val holder = p2 as StringHolder
                return holder.value
            }
            // ─── elementSaver : saves TextHolder  ──────
            9 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as DataHolder
                val holder = p2 as TextHolder
                return holder.value
            }
            // ─── timeSaver : saves FlingScrollState ──────
            10 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as DataHolder
                val scrollState = p2 as FlingScrollState
                // Saves only the state's current value, as read through state.current().
                return scrollState.state.current()
            }
            // ─── dpSaver : merges lists, parent entries first ───
            11 -> {
                // With a null parent, the child list itself is returned, not a copy. Otherwise a
                // new ArrayList holds the parent's entries followed by the child's, and neither
                // input is changed. For example, [a] and [b, c] give [a, b, c].
                val saved    = p1 as List<Any?>?
                val restored = p2 as List<Any?>
                @Suppress("UNCHECKED_CAST")
                return if (saved != null) ArrayList<Any?>(saved).apply { addAll(restored) } else restored
            }
            // ─── intOffsetSaver : keeps the parent value ──
            12 -> {
                // Returns the parent as it is, even when it is null, and ignores the child. Kinds
                // 16, 17, 19 and 20 follow the same rule.
                val parent = p1 as Unit?
                return parent
            }
            // ─── paddingSaver : IsDialog cannot be merged  ──
            13 -> {
                // Throws on every call, so any merge that reaches this kind is an error.
                throw IllegalStateException(
                    "merge function called on unmergeable property IsDialog. " +
                            "A dialog should not be a child of a clickable/focusable node.",
                )
            }
            // ─── stateSaver : IsPopup cannot be merged  ─────────
            14 -> {
                // Throws on every call, just as kind 13 does.
                throw IllegalStateException(
                    "merge function called on unmergeable property IsPopup. " +
                            "A popup should not be a child of a clickable/focusable node.",
                )
            }
            // ─── progressSaver : PaneTitle cannot be merged  ─────────
            15 -> {
                // Throws on every call; the message carries no hint beyond the property name.
                throw IllegalStateException(
                    "merge function called on unmergeable property PaneTitle.",
                )
            }
            // ─── scrollSaver : keeps the parent IntHolder  ─────────
            16 -> {
                val parent = p1 as IntHolder?
                return parent
            }
            // ─── listSaver : keeps the parent String  ─────────
            17 -> {
                val s = p1 as String?
                return s
            }
            // ─── mergeSaver : merges lists, parent entries first  ─────────
            18 -> {
                // The same merge as kind 11: parent entries come first, and a null parent returns
                // the child list itself.
                val saved    = p1 as List<Any?>?
                val restored = p2 as List<Any?>
                @Suppress("UNCHECKED_CAST")
                return if (saved != null) ArrayList<Any?>(saved).apply { addAll(restored) } else restored
            }
            // ─── flagSaver : keeps the parent Float  ─────────
            19 -> {
                val f = p1 as Float?
                return f
            }
            // ─── nodeSaver : keeps the parent Boolean  ─────────
            20 -> {
                val b = p1 as Boolean?
                return b
            }
            // ─── selectionSaver : merges two AccessibilityActions
            21 -> {
                // Keeps the parent's label and action, falling back to the child's where missing.
                val thisAction = p1 as AccessibilityAction<*>?
                val otherAction = p2 as AccessibilityAction<*>
                // Label and action are chosen separately, so the result can mix the two inputs.
                // For example, a parent with a null label and act1, merged with a child holding
                // "Open" and act2, gives ("Open", act1).
                val mergedLabel = if (thisAction == null || thisAction.label == null) {
                    otherAction.label
                } else {
                    thisAction.label
                }
                val mergedAction = if (thisAction == null || thisAction.action == null) {
                    otherAction.action
                } else {
                    thisAction.action
                }
                return AccessibilityAction(mergedLabel, mergedAction)
            }
            // ─── rangeSaver : parent value, else the child value ─────────
            22 -> {
                val defaultValue = p1
                // Unlike kinds 12 and 16 to 20, a null parent falls back to the child here; a
                // non-null parent still wins.
                return defaultValue ?: p2
            }
            // ─── indexSaver : runs the scope's lookahead measure policy  ──
            23 -> {
                val scope = p1 as SubcomposeScope
                val cstr = p2 as Constraints
                val policy = scope.lookaheadMeasurePolicy
                // Rebuilds Constraints from the raw value before calling the policy. The result is
                // cast to MeasureResult, so any other return type throws.
                return policy.invoke(scope, Constraints(cstr.value)) as MeasureResult
            }
            // ─── keySaver : saves ScrollerPosition as offset and vertical flag
            24 -> {
                @Suppress("UNUSED_VARIABLE") val scope = p1 as DataHolder
                val position = p2 as ScrollerPosition
                // A read-only two-entry list: the offset, then true only when the orientation is
                // Vertical. The cast throws if state.value is not an Orientation.
                return listOf<Any?>(position.offset, (position.state.value as Orientation) == Orientation.Vertical)
            }
            // ─── valueSaver : saves ElementPair ─────────
            25 -> {
                val scope = p1 as DataHolder
                val pair = p2 as ElementPair
                // The range is wrapped in IntPairHolder before it goes to intPairHolderSaver. The
                // content is saved separately by contentSaver.
                return arrayListOf<Any?>(
                    SemanticsSavers.save(pair.content, SemanticsSavers.contentSaver, scope),
                    SemanticsSavers.save(IntPairHolder(pair.range), SemanticsSavers.intPairHolderSaver, scope),
                )
            }
            // ─── layoutSaver : sets the holder's label  ─────
            26 -> {
                val holder = p1 as AnimatedTextHolder
                val value = p2 as String
                // Only the label is written, and needsUpdate is not touched, unlike kinds 27 to
                // 29.
                holder.label = value
                holder.invalidate()
                return Unit
            }
            // ─── weightSaver : sets the first value  ─────
            27 -> {
                val holder = p1 as AnimatedTextHolder
                // Accepts any Number, so an Int 2 becomes 2.0f; a value that is not a Number makes
                // the cast throw.
                val f = (p2 as Number).toFloat()
                holder.first = f
                // needsUpdate is set before invalidate(), so the flag is already raised when the
                // invalidation happens.
                holder.needsUpdate = true
                holder.invalidate()
                return Unit
            }
            // ─── alphaSaver : sets the second value  ─────────
            28 -> {
                val holder = p1 as AnimatedTextHolder
                val f = (p2 as Number).toFloat()
                holder.second = f
                holder.needsUpdate = true
                holder.invalidate()
                return Unit
            }
            // ─── scaleSaver : sets the third value
            else -> {
                val holder = p1 as AnimatedTextHolder
                val f = (p2 as Number).toFloat()
                holder.third = f
                holder.needsUpdate = true
                holder.invalidate()
                return Unit
            }
        }
    }

    /**
     * There is one shared instance per kind, and the field order follows kinds 0 to 29. Every
     * instance is built with arity 2.
     */
    companion object {
        @JvmField val rectSaver = SemanticsSaverLambda(2, 0)
        @JvmField val sizeSaver = SemanticsSaverLambda(2, 1)
        @JvmField val pointSaver = SemanticsSaverLambda(2, 2)
        @JvmField val roleSaver = SemanticsSaverLambda(2, 3)
        @JvmField val textSaver = SemanticsSaverLambda(2, 4)
        @JvmField val colorSaver = SemanticsSaverLambda(2, 5)
        @JvmField val offsetSaver = SemanticsSaverLambda(2, 6)
        @JvmField val boundsSaver = SemanticsSaverLambda(2, 7)
        @JvmField val sizeSaverFloat = SemanticsSaverLambda(2, 8)
        @JvmField val elementSaver = SemanticsSaverLambda(2, 9)
        @JvmField val timeSaver = SemanticsSaverLambda(2, 10)
        @JvmField val dpSaver = SemanticsSaverLambda(2, 11)
        @JvmField val intOffsetSaver = SemanticsSaverLambda(2, 12)
        @JvmField val paddingSaver = SemanticsSaverLambda(2, 13)
        @JvmField val stateSaver = SemanticsSaverLambda(2, 14)
        @JvmField val progressSaver = SemanticsSaverLambda(2, 15)
        @JvmField val scrollSaver = SemanticsSaverLambda(2, 16)
        @JvmField val listSaver = SemanticsSaverLambda(2, 17)
        @JvmField val mergeSaver = SemanticsSaverLambda(2, 18)
        @JvmField val flagSaver = SemanticsSaverLambda(2, 19)
        @JvmField val nodeSaver = SemanticsSaverLambda(2, 20)
        @JvmField val selectionSaver = SemanticsSaverLambda(2, 21)
        @JvmField val rangeSaver = SemanticsSaverLambda(2, 22)
        @JvmField val indexSaver = SemanticsSaverLambda(2, 23)
        @JvmField val keySaver = SemanticsSaverLambda(2, 24)
        @JvmField val valueSaver = SemanticsSaverLambda(2, 25)
        @JvmField val layoutSaver = SemanticsSaverLambda(2, 26)
        @JvmField val weightSaver = SemanticsSaverLambda(2, 27)
        @JvmField val alphaSaver = SemanticsSaverLambda(2, 28)
        @JvmField val scaleSaver = SemanticsSaverLambda(2, 29)
    }
}
