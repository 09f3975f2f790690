/*
 * Draws one friend card as the body of a composable lambda that takes a scope, a composer and
 * change flags. It emits a row with three parts: an avatar, a flexible column with the name and
 * the coin stats, and a trailing button. The avatar is a remote image when profilePic is
 * non-empty, otherwise a tinted circle holding the first letter of the name. Each row, box and
 * column is emitted by hand in the same steps: open groups, create or reuse a node, update the
 * measure policy, locals and key hash, materialize the modifier, emit children, close. Group
 * starts and ends must stay balanced and in this order, because the composer matches groups by
 * position and key across recompositions.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.solrabex.data.FriendUser
import java.util.Locale

/**
 * Keeps all card inputs so the object can be stored and invoked as content. colorName and
 * colorCoins are Long color values passed straight to the text calls.
 */
class FriendCardContent(
    val friend: FriendUser,
    val highlighted: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val colorName: Long,
    val colorCoins: Long
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: ColumnScope, composer: Composer, flags: Int) {
        // Masks flags with 0x11. When the result equals 16 and the composer is skipping, the body
        // is not emitted. Example: flags 16 gives 16 and may skip, while flags 17 gives 17 and
        // always composes.
        if ((flags and 0x11) != 16 || !composer.skipping) {
            val modifier = EmptyModifier.instance
            // The value 12 is reused as row padding, row spacing and the horizontal button
            // padding.
            val f = 12f
            val padding = androidx.compose.foundation.layout.a.k(modifier, f)
            val rowAlignment = Alignments.rowAlignment
            val rowArrangement = Arrangements.spacedBy(f)
            // The row is the outer node. The box and the column below repeat this same open, node
            // and update sequence.
            composer.startReplaceableGroup(693286680)
            val rowPolicy = RowLayout.measurePolicy(rowArrangement, rowAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap()
            val nodeFactory = NodeOps.nodeFactory
            val rowContent = ModifierLocalMap.materializerOf(padding)
            composer.startReusableNode()
            // inserting is true when this position is composed for the first time, so a node is
            // created from nodeFactory. Otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            NodeUpdater.update(rowPolicy, setMeasurePolicy, composer)
            val setLocalMap = NodeOps.setLocalMap
            NodeUpdater.update(rowLocals, setLocalMap, composer)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash setter runs only on insert, or when the remembered value differs from
            // the current compound key hash. This avoids a redundant node update on every
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeNodes.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            // Applies the row's padding modifier to the node before any child is emitted.
            ComposeNodes.materialize(0, rowContent, ComposeNodes.skippableUpdater(composer, "composer", composer), composer, 2058660585)
            // An empty profilePic string falls through to the initial avatar. Each branch has its
            // own group key, so switching branches replaces the content instead of reusing it.
            if (friend.profilePic.length > 0) {
                composer.startReplaceableGroup(-501667110)
                SingletonAsyncImageKt.AsyncImage_3HmZ8SU(
                    friend.profilePic, null,
                    DrawModifiers.clip(androidx.compose.foundation.layout.c.l(modifier, 48), Shapes.roundShape),
                    null, null, null, null, 0.0f, null,
                    0, composer, 48, 1016
                )
                composer.end(false)
            } else {
                composer.startReplaceableGroup(-501512699)
                // Uses the same 48 size and round clip as the image, then fills the background
                // with a fixed ARGB color. The placeholder therefore takes the same space as the
                // image.
                val avatarModifier = androidx.compose.foundation.a.b(
                    DrawModifiers.clip(androidx.compose.foundation.layout.c.l(modifier, 48), Shapes.roundShape),
                    ColorFactory.fromArgb(4279900718L), ShapeDefaults.backgroundShape
                )
                val boxAlignment = Alignments.boxAlignment
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.measurePolicy(boxAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap()
                val boxContent = ModifierLocalMap.materializerOf(avatarModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.update(boxPolicy, setMeasurePolicy, composer)
                NodeUpdater.update(boxLocals, setLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeNodes.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeNodes.materialize(0, boxContent, ComposeNodes.skippableUpdater(composer, "composer", composer), composer, 2058660585)
                // take(1) gives an empty string when channelName is empty, so the circle then
                // shows no letter. Locale.ROOT keeps uppercasing independent of the device locale.
                val initial = friend.channelName.take(1).uppercase(Locale.ROOT)
                val initialColor = ColorValues.primaryText
                val initialWeight = FontWeight.bold
                TextComposables.text(
                    initial, null, initialColor, TextUnits.sp(18), null, initialWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131026
                )
                // Ends the box opened above before this branch's own group is closed on the next
                // line. This keeps the later column a sibling of the avatar, not a child of it.
                GroupClosers.closeGroups(composer, false, true, false, false)
                composer.end(false)
            }
            val columnModifier = RowModifiers.flexible()
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap()
            val columnContent = ModifierLocalMap.materializerOf(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(columnPolicy, setMeasurePolicy, composer)
            NodeUpdater.update(columnLocals, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeNodes.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            ComposeNodes.materialize(0, columnContent, ComposeNodes.skippableUpdater(composer, "composer", composer), composer, 2058660585)
            val channelName = friend.channelName
            val nameWeight = FontWeight.bold
            val nameSize = TextUnits.sp(14)
            TextComposables.text(
                channelName, null, colorName, nameSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 1, 0,
                null, null, composer, 199680, 3072, 122834
            )
            // Example: coins 5 and totalEarned 20 give "5", then the escaped symbol and separator,
            // then "20 earned".
            val stats = friend.coins.toString() + " \ud83e\ude99 \u2022 " + friend.totalEarned + " earned"
            val statsSize = TextUnits.sp(12)
            TextComposables.text(
                stats, null, colorCoins, statsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131058
            )
            // Closes the column, so the button emitted next becomes the row's last child.
            GroupClosers.closeGroups(composer, false, true, false, false)
            // Both branches use rounded(8) and PaddingValues of 12 horizontal and 6 vertical. The
            // highlighted branch triggers onClick, and the other triggers onLongClick.
            if (highlighted) {
                composer.startReplaceableGroup(-500881973)
                // The same fixed ARGB value colors both the outlined button's content and its
                // border of width 1.
                val buttonColors = ButtonDefaults.outlinedColors(ColorFactory.fromArgb(4294929259L), composer, 13)
                val buttonBorder = DrawModifiers.borderStroke(ColorFactory.fromArgb(4294929259L), 1)
                val shape = Shapes.rounded(8)
                val f2 = 6f
                val paddingValues = PaddingValues(f, f2, f, f2)
                val content = FriendCardSingletons.highlightedContent
                Buttons.outlinedButton(
                    onClick, null, false, shape, buttonColors, null, buttonBorder, paddingValues, null, content,
                    composer, 819462144, 294
                )
                composer.end(false)
            } else {
                // The filled button gets a different fixed ARGB color and no border.
                composer.startReplaceableGroup(-500402806)
                val buttonColors1 = ButtonDefaults.colors(ColorFactory.fromArgb(4294901760L), 0L, composer, 14)
                val shape1 = Shapes.rounded(8)
                val f2 = 6f
                val paddingValues1 = PaddingValues(f, f2, f, f2)
                val content1 = FriendCardSingletons.defaultContent
                Buttons.button(
                    onLongClick, null, false, shape1, buttonColors1, null, null, paddingValues1, null, content1,
                    composer, 817889280, 358
                )
                composer.end(false)
            }
            // Closes the row opened at the top, which balances the groups and nodes started there.
            GroupClosers.closeGroups(composer, false, true, false, false)
            return
        }
        // Reached only when the skip check at the top held. Skips the whole group without emitting
        // anything.
        composer.skipToGroupEnd()
    }
}
