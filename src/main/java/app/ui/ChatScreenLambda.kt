/*
 * Runs one of many small bodies, chosen by the integer id fixed at construction, through a single
 * two-argument function object. Ids 0 to 4 are plain helpers: they read a character from a char
 * sequence or an HTTP method name, copy one URL builder into another, or join a string with a
 * value. Every other id treats the arguments as a composer and its change flags. It first checks
 * whether it may skip, and otherwise emits one icon, one text, or (for id 11) a column holding one
 * line of text. The only state shared across branches is the base modifier read before dispatch.
 */
package app.ui

import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composer
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlin.coroutines.CoroutineContext

/**
 * Two-argument function whose body is picked by [id]. Ids from 5 up are composable
 * bodies that take a composer and its change flags.
 */
class ChatScreenLambda(
    val id: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each id fixes its argument types: 0 and 3 take a CharSequence or HttpMethod plus an Int, 1
     * and 2 take two URLBuilders, 4 takes a String and a context element, and 5 upward take a
     * Composer and an Int. A wrong argument type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is read before dispatch for every id, even though only ids 7, 11 to 20 and 22 to 26
        // use it.
        val m = BaseModifier.instance
        return when (id) {
            // This returns the character at i. For example, s = "abc" and i = 1 gives 'b'. An
            // index outside 0 until length throws.
            0 -> ({ s: CharSequence, i: Int ->
                s[i]
            })(p1 as CharSequence, p2 as Int)

            // Ktor's takeFrom copies the other builder's URL parts into builder. The branch
            // returns whatever takeFrom returns.
            1 -> ({ builder: URLBuilder, other: URLBuilder ->
                builder.takeFrom(other)
            })(p1 as URLBuilder, p2 as URLBuilder)

            // This body matches id 1, so ids 1 and 2 give the same result for the same pair of
            // builders.
            2 -> ({ builder: URLBuilder, other: URLBuilder ->
                builder.takeFrom(other)
            })(p1 as URLBuilder, p2 as URLBuilder)

            // This indexes the method's name string. For example, GET with index 0 gives 'G'.
            3 -> ({ method: HttpMethod, index: Int ->
                method.value[index]
            })(p1 as HttpMethod, p2 as Int)

            // An empty p1 yields just p2's text, and anything else is joined with a comma. For
            // example, "" and X gives "X", while "A" and X gives "A, X".
            4 -> (p1 as String).let { if (it.isEmpty()) p2.toString() else "$it, $p2" }
            5 -> {
                // p2 carries the change flags, and its low two bits decide skipping. With p2 = 2,
                // 2 and 3 is 2, so a skipping composer jumps to its group end and nothing is
                // drawn. With p2 = 0, 1 or 3, the masked value is not 2, so the icon is always
                // emitted. Every composable branch below opens with this same check.
                val composer = p1 as Composer
                // Skip when nothing changed and the composer allows skipping.
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The second and third arguments are null here. Later branches put c.l(m, …)
                    // in the third slot, and branch 23 puts "Unpin" in the second.
                    IconComposables.icon(ComposableLambdaFactory.plainIcon(), null, null, Color2.tint, composer, 3120, 4)
                }
                Unit
            }
            // The color comes from ChatFunctions.contentColor, which is called with the composer,
            // unlike the constant Color2.tint in id 5. Id 21 has an identical body.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ActionIcons.headerIcon(), null, null, ChatFunctions.contentColor(composer), composer, 48, 4)
                }
                Unit
            }
            // Ids 7 and 12 have identical bodies: the accent icon with c.l(m, 22) and
            // ChatFunctions.accent.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(AccentIcons.accentIcon(), null, c.l(m, 22), ChatFunctions.accent, composer, 3504, 0)
                }
                Unit
            }
            // This branch emits nothing whether or not it skips, and it returns Unit either way.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // This emits a heading-weight label whose color is read from
                    // ChatFunctions.emphasisColor with the current composer. The trailing Ints
                    // differ from the other text calls, so they are not shared constants.
                    TextComposables.text(
                        "🗑️ Clear Chat", null, ChatFunctions.emphasisColor(composer), 0L, null, FontWeights.heading, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034,
                    )
                }
                Unit
            }
            // The icon matches id 5's, but its color comes from emphasisColor(composer) instead of
            // Color2.tint.
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.plainIcon(), null, null, ChatFunctions.emphasisColor(composer), composer, 48, 4)
                }
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Column node with spaced children holding a single text line.
                    val arrangement = Spacing.spacedBy(8)
                    val column = composer as Composer
                    // Group keys are fixed integers. Compose matches groups across recompositions
                    // by these keys, so changing a key makes the group look new.
                    column.startReplaceableGroup(-483455358)
                    val measurePolicy = ColumnPolicies.measurePolicy(arrangement, Alignments.start, column)
                    column.startReplaceableGroup(-1323940314)
                    val keyHash = column.compoundKeyHash
                    val localMap = column.currentLocalMap()
                    // The node factory is only used when the composer is inserting. On
                    // recomposition, useNode keeps the existing node instead.
                    val factory = NodeSetters.nodeFactory
                    val materializer = ComposeUtils.materializerOf(m)
                    column.startReusableNode()
                    if (column.inserting) {
                        column.createNode(factory)
                    } else {
                        column.useNode()
                    }
                    // The measure policy and the local map are written to the node on every pass.
                    // Each set call receives its own setter from NodeSetters.
                    NodeUpdater.set(measurePolicy, NodeSetters.setMeasurePolicy, column)
                    NodeUpdater.set(localMap, NodeSetters.setLocalMap, column)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is pushed only when the node is new or the remembered
                    // value differs from the current hash. This avoids a write on each
                    // recomposition.
                    if (column.inserting || column.rememberedValue() != keyHash) {
                        OutlinedCalls.updateCompositeKeyHash(keyHash, column, keyHash, setKeyHash)
                    }
                    // The materializer was built from the shared base modifier m, so this column
                    // is the only composable branch that uses m without c.l.
                    OutlinedCalls.applyMaterializer(
                        0, materializer, OutlinedCalls.skippableUpdater(column, "composer", column), column, 2058660585,
                    )
                    // The single child line uses the content color and FontSizes.sp(13). It sits
                    // under the spacing from Spacing.spacedBy(8) and start alignment.
                    TextComposables.text(
                        "Kaise clear karna hai?", null, ChatFunctions.contentColor(column), FontSizes.sp(13), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, column, 3078, 0, 131058,
                    )
                    // This runs after the text, so the text is emitted first. No other call in
                    // this branch follows the groups and node opened above.
                    GroupEnds.endColumn(column, false, true, false, false)
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(AccentIcons.accentIcon(), null, c.l(m, 22), ChatFunctions.accent, composer, 3504, 0)
                }
                Unit
            }
            // Ids 13, 15, 16, 18, 19, 22, 24 and 26 all draw this same small icon with c.l(m, 16)
            // and the content color. Id 23 differs only by passing "Unpin".
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), null, c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Ids 14 and 17 differ only in the icon source, RowIcons versus OptionIcons.
                    // Both use c.l(m, 20) and the content color.
                    IconComposables.icon(RowIcons.rowIcon(), null, c.l(m, 20), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), null, c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), null, c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(OptionIcons.optionIcon(), null, c.l(m, 20), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), null, c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), null, c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Ids 20 and 25 both draw the send icon in Color2.tint. They differ only in
                    // the number passed to c.l: 18 here, 20 there.
                    IconComposables.icon(MusicUiUtils.getSendIcon(), null, c.l(m, 18), Color2.tint, composer, 3504, 0)
                }
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ActionIcons.headerIcon(), null, null, ChatFunctions.contentColor(composer), composer, 48, 4)
                }
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), null, c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), "Unpin", c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), null, c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(MusicUiUtils.getSendIcon(), null, c.l(m, 20), Color2.tint, composer, 3504, 0)
                }
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    IconComposables.icon(ComposableLambdaFactory.smallIcon(), null, c.l(m, 16), ChatFunctions.contentColor(composer), composer, 432, 0)
                }
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // This is the same plain icon as ids 5 and 10, but its tint comes from
                    // ChatTheme.iconTint, which is read without the composer.
                    IconComposables.icon(ComposableLambdaFactory.plainIcon(), null, null, ChatTheme.iconTint, composer, 3120, 4)
                }
                Unit
            }
            28 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // This is a placeholder line in ChatTheme.placeholderColor. The else branch
                    // uses the same call shape with different text.
                    TextComposables.text(
                        "Group Name", null, ChatTheme.placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066,
                    )
                }
                Unit
            }
            else -> {
                // This catches every id not matched above, including 29 upward and any negative
                // id, so each of them casts p1 to Composer and shows this text.
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && (composer as Composer).isSkipping()) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    TextComposables.text(
                        "User search karo", null, ChatTheme.placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 390, 0, 131066,
                    )
                }
                Unit
            }
        }
    }
}
