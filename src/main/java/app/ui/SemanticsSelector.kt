/*
 * Packs thirty one-argument callbacks into one Lambda class whose index selects the branch invoke
 * runs. Each branch first casts its argument to the type it expects, so a value of the wrong type
 * throws ClassCastException. Branches read layout or semantics data, set semantics flags, drive
 * node invalidation or drawing, or accept their argument and return Unit with no other effect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui

import android.content.res.Configuration
import android.view.View
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class SemanticsSelector(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        /**
         * All instances use arity 1 for the (Any?) -> Any? signature; the second argument is the
         * branch index.
         */
        @JvmField val LAYOUT_PADDING_SELECTOR = SemanticsSelector(1, 0)
        @JvmField val CONFIGURATION_CHANGE_HANDLER = SemanticsSelector(1, 1)
        @JvmField val FOCUS_STATE_SELECTOR = SemanticsSelector(1, 2)
        @JvmField val CLIP_BOUNDS_SELECTOR = SemanticsSelector(1, 3)
        @JvmField val BOUNDS_TOP_SELECTOR = SemanticsSelector(1, 4)
        @JvmField val BOUNDS_BOTTOM_SELECTOR = SemanticsSelector(1, 5)
        @JvmField val BOUNDS_START_SELECTOR = SemanticsSelector(1, 6)
        @JvmField val BOUNDS_LEFT_SELECTOR = SemanticsSelector(1, 7)
        @JvmField val BOUNDS_END_SELECTOR = SemanticsSelector(1, 8)
        @JvmField val BOUNDS_RIGHT_SELECTOR = SemanticsSelector(1, 9)
        @JvmField val BOUNDS_TOP_LEFT_SELECTOR = SemanticsSelector(1, 10)
        @JvmField val FOCUSED_SELECTOR = SemanticsSelector(1, 11)
        @JvmField val ROOT_CLIP_SELECTOR = SemanticsSelector(1, 12)
        @JvmField val PAIR_FIRST_LEFT_SELECTOR = SemanticsSelector(1, 13)
        @JvmField val PAIR_FIRST_RIGHT_SELECTOR = SemanticsSelector(1, 14)
        @JvmField val FOCUSABLE_SELECTOR = SemanticsSelector(1, 15)
        @JvmField val SEMANTICS_UPDATE_A = SemanticsSelector(1, 16)
        @JvmField val LONG_NOOP_HANDLER = SemanticsSelector(1, 17)
        @JvmField val PLACEMENT_NOOP_A = SemanticsSelector(1, 18)
        @JvmField val SEMANTICS_UPDATE_B = SemanticsSelector(1, 19)
        @JvmField val PLACEMENT_NOOP_B = SemanticsSelector(1, 20)
        @JvmField val PLACEMENT_NOOP_C = SemanticsSelector(1, 21)
        @JvmField val SEMANTICS_NOOP = SemanticsSelector(1, 22)
        @JvmField val VIEW_NOOP = SemanticsSelector(1, 23)
        @JvmField val BOOLEAN_IDENTITY = SemanticsSelector(1, 24)
        @JvmField val ANIMATION_SPEC_WRITER = SemanticsSelector(1, 25)
        @JvmField val ANIMATION_RUN = SemanticsSelector(1, 26)
        @JvmField val DRAW_CONTENT_SELECTOR = SemanticsSelector(1, 27)
        @JvmField val PLACEMENT_NOOP_D = SemanticsSelector(1, 28)
        @JvmField val PLACEMENT_NOOP_E = SemanticsSelector(1, 29)
    }

    override fun invoke(value: Any?): Any? = when (index) {
        // Indices 0 and 12 run the same call on the LayoutNode.
        0 -> (value as androidx.compose.ui.node.LayoutNode).B.d(8)
        1 -> (value as Configuration).let { }
        2 -> (value as FocusState).let { false }
        // Indices 3 to 10 each return one edge of bounds(): 3 and 10 give right, 4 and 8 top, 5
        // and 9 bottom, 6 and 7 left, whatever the constant's name.
        3 -> (value as SemanticsNode).bounds().right
        4 -> (value as SemanticsNode).bounds().top
        5 -> (value as SemanticsNode).bounds().bottom
        6 -> (value as SemanticsNode).bounds().left
        7 -> (value as SemanticsNode).bounds().left
        8 -> (value as SemanticsNode).bounds().top
        9 -> (value as SemanticsNode).bounds().bottom
        10 -> (value as SemanticsNode).bounds().right
        // True only when p() is non-null and its mergesDescendants is true; a null result gives
        // false.
        11 -> (value as androidx.compose.ui.node.LayoutNode).p()?.mergesDescendants == true
        12 -> (value as androidx.compose.ui.node.LayoutNode).B.d(8)
        // Indices 13 and 14 read the top and bottom of the pair's first Rect and ignore the second
        // component.
        13 -> ((value as Pair<Rect, *>).first).top
        14 -> ((value as Pair<Rect, *>).first).bottom
        15 -> {
            val node = value as androidx.compose.ui.node.LayoutNode
            val semantics = node.p()
            // Also requires the configuration to contain PreferenceDefaults.focusable; a null p()
            // short-circuits to false.
            semantics != null && semantics.mergesDescendants && semantics.contains(PreferenceDefaults.focusable)
        }
        16 -> {
            val scope = value as SemanticsPropertyReceiver
            (scope as SemanticsConfiguration).set(SemanticsFlags.primaryFlag, Unit)
        }
        17 -> {
            (value as Number).toLong()
            Unit
        }
        // Like indices 1, 22 and 23, indices 18, 20, 21, 28 and the else branch only check their
        // cast and return Unit.
        18 -> (value as PlacementScope).let { }
        19 -> {
            val scope = value as SemanticsPropertyReceiver
            (scope as SemanticsConfiguration).set(SemanticsFlags.secondaryFlag, Unit)
        }
        20 -> (value as PlacementScope).let { }
        21 -> (value as PlacementScope).let { }
        22 -> (value as SemanticsPropertyReceiver).let { }
        23 -> (value as View).let { }
        // Returns the argument unchanged once it is known to be a Boolean.
        24 -> (value as Boolean)
        25 -> {
            val diffJob = value as TrackedNode
            // Indices 25 and 26 both take a TrackedNode: 25 passes it to
            // NodeInvalidation.invalidate, while 26 calls its refresh.
            NodeInvalidation.invalidate(diffJob)
        }
        26 -> {
            val diffJob = value as TrackedNode
            diffJob.refresh()
        }
        27 -> {
            // Draws the wrapped content and returns whatever drawContent returns.
            val measureScope = value as DrawScope
            val owner = measureScope as ContentDrawScope
            // The cast to ContentDrawScope assumes every DrawScope passed here also implements
            // it.
            owner.drawContent()
        }
        28 -> (value as PlacementScope).let { }
        else -> (value as PlacementScope).let { }
    }
}
