/*
 * Runs as a composable lambda: the second argument is the Composer and the third the change bits,
 * while kClass picks one of three bodies. Each body first checks the change bits under mask 0x11
 * and, when they equal 16 and the composer is skipping, keeps the earlier output. Kinds 0 and 1
 * read MutableState values from primary and secondary, so a state write triggers recomposition,
 * while other kinds take plain strings. Kinds 1 and above emit their own layout node by hand
 * (start node, create or reuse, set policy, locals and key hash, apply modifier), while kind 0
 * only emits text or a spinner.
 */
package app.ui

import androidx.compose.runtime.Composer
import com.solrabex.ui.theme.AppColors

/**
 * Composable content: 0 = submit button label, 1 = apply button content with a gradient
 * background, any other kind = a card body with a title and a subtitle.
 */
class ButtonComposable : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the body in invoke; the MutableState constructor fixes it at 1.
     */
    @JvmField
    val kClass: Int

    /**
     * Kind 0 chooses between the cost label and the shortfall label, kind 1 between the confirm
     * and apply labels, and other kinds pass it to the AppColors color functions.
     */
    @JvmField
    val flag: Boolean

    /**
     * Kind 0 reads it as a Boolean loading state, kind 1 as a String text state, and other kinds
     * as the title string.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    constructor(kClass: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kClass = kClass
        this.flag = flag
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 1 expects the text state as primary and the loading state as secondary.
     */
    constructor(primary: MutableState<*>, secondary: MutableState<*>, flag: Boolean) {
        this.kClass = 1
        this.primary = primary
        this.secondary = secondary
        this.flag = flag
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val companion = ModifierCompanion
        when (kClass) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // When this holds, the body is skipped and the composer keeps what it emitted
                // before.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val impl = composer as Composer
                    // While the loading state is true, an 18-size white spinner replaces the
                    // label.
                    if ((primary as MutableState<*>).value as Boolean) {
                        // Each branch opens a group with its own key, so the composer can tell the
                        // two apart when the loading state flips.
                        impl.startReplaceableGroup(-1474115893)
                        ProgressIndicators.circularProgressIndicator(
                            androidx.compose.foundation.layout.c.l(companion, 18f), Color2.White, 2f, 0L, 0, impl, 438, 24
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceableGroup(-1474112055)
                        val costState = secondary as MutableState<*>
                        // The cost comes from the VideoType held in secondary: with submitCost 5,
                        // flag true gives a label ending in "Submit (5 coins)" and flag false one
                        // ending in "Need 5 coins".
                        val label = if (flag) {
                            "\ud83d\ude80 Submit (" + (costState.value as VideoType).submitCost + " coins)"
                        } else {
                            "\u274c Need " + (costState.value as VideoType).submitCost + " coins"
                        }
                        // Draws the label in white at 14 sp.
                        Texts.text(
                            label, null, Color2.White, FontSizes.sp(14), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, impl, 3456, 0, 131058
                        )
                        impl.end(false)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.c.c()
                    val textState = primary as MutableState<*>
                    // The text length drives both the background gradient and, further down, the
                    // label color.
                    val length = (textState.value as String).length
                    val loadingState = secondary as MutableState<*>
                    val brush: Brush
                    // The two-color gradient is used only when the text has at least 4 characters
                    // and nothing is loading. For example, "abc" or any text while loading gets
                    // the same color twice, which is a flat fill.
                    if (length >= 4 && !(loadingState.value as Boolean)) {
                        val colors = listOf(Color2(Util.colorOf(4294956800L)), Color2(Util.colorOf(4294940672L)))
                        brush = BrushFactory.gradient(colors)
                    } else {
                        val colors = listOf(Color2(Util.colorOf(4281545523L)), Color2(Util.colorOf(4281545523L)))
                        brush = BrushFactory.gradient(colors)
                    }
                    val background = androidx.compose.foundation.a.a(fillModifier, brush)
                    val center = Alignments.Center
                    val impl = composer as Composer
                    impl.startReplaceableGroup(733328855)
                    // The Box's measure policy centers its content.
                    val measurePolicy = BoxMeasure.rememberBoxMeasurePolicy(center, false, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val hash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val constructor = ComposeNodeKeys.Constructor
                    val materializer = ComposableFactory.modifierMaterializerOf(background)
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused in place.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeUiNodeSetterKt.set(measurePolicy, ComposeNodeKeys.SetMeasurePolicy, impl)
                    ComposeUiNodeSetterKt.set(localMap, ComposeNodeKeys.SetResolvedCompositionLocals, impl)
                    val setHash = ComposeNodeKeys.SetCompositeKeyHash
                    // The composite key hash is written on insertion or when the remembered value
                    // differs from the current hash.
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeHelper.updateCompositeKeyHash(hash, impl, hash, setHash)
                    }
                    ComposeHelper.applyModifier(0, materializer, ComposeHelper.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    // While loading, a 22-size black spinner takes the label's place whatever the
                    // text length.
                    if (loadingState.value as Boolean) {
                        impl.startReplaceableGroup(-665819739)
                        ProgressIndicators.circularProgressIndicator(
                            androidx.compose.foundation.layout.c.l(companion, 22f), Color2.Black, 2.5f, 0L, 0, impl, 438, 24
                        )
                        impl.end(false)
                    } else {
                        impl.startReplaceableGroup(-665473469)
                        val label = if (flag) "\u2705 Confirm & Get +20 Coins" else "\ud83e\ude99 Apply & Get +20 Coins"
                        // Text of 4 or more characters is drawn in black, shorter text in the
                        // fixed color value.
                        val textColor = if ((textState.value as String).length >= 4) Color2.Black else Util.colorOf(4284900966L)
                        val bold = FontWeights.Bold
                        Texts.text(
                            label, null, textColor, FontSizes.sp(15), null, bold, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, impl, 199680, 0, 131026
                        )
                        impl.end(false)
                    }
                    ComposerEndGroup.endGroups(impl, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.c.d(
                        androidx.compose.foundation.layout.a.k(companion, 12f), 1.0f
                    )
                    val horizontal = Alignments.CenterHorizontally
                    val impl = composer as Composer
                    impl.startReplaceableGroup(-483455358)
                    // Lays out a Column arranged from the top and centered horizontally.
                    val measurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.Top, horizontal, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val hash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val constructor = ComposeNodeKeys.Constructor
                    val materializer = ComposableFactory.modifierMaterializerOf(padded)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    ComposeUiNodeSetterKt.set(measurePolicy, ComposeNodeKeys.SetMeasurePolicy, impl)
                    ComposeUiNodeSetterKt.set(localMap, ComposeNodeKeys.SetResolvedCompositionLocals, impl)
                    val setHash = ComposeNodeKeys.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != hash) {
                        ComposeHelper.updateCompositeKeyHash(hash, impl, hash, setHash)
                    }
                    ComposeHelper.applyModifier(0, materializer, ComposeHelper.skippableUpdater(impl, "composer", impl), impl, 2058660585)
                    val colors = AppColors
                    // Gives flag to the AppColors functions to choose the title color here and the
                    // subtitle color below; the title is bold at 16 sp and the subtitle 11 sp.
                    val titleColor = colors.text_vNxB06k(flag)
                    val bold = FontWeights.Bold
                    val titleSize = FontSizes.sp(16)
                    Texts.text(
                        primary as String, null, titleColor, titleSize, null, bold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, impl, 199680, 0, 131026
                    )
                    val subtitleColor = colors.textSecondary_vNxB06k(flag)
                    val subtitleSize = FontSizes.sp(11)
                    Texts.text(
                        secondary as String, null, subtitleColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, impl, 3072, 0, 131058
                    )
                    ComposerEndGroup.endGroups(impl, false, true, false, false)
                }
                return Unit
            }
        }
    }
}
