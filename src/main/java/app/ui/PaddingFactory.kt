/*
 * Bridges explicit-composer callers to Compose: constraints are packed through
 * ConstraintValues.pack, colour and divider calls go through ComposableCalls, and the @Composable
 * wrappers call material3 directly. The three static colour helpers share one path and differ in
 * whether the colour arrives as a Color or as an already packed Long. The pointer wait uses
 * callSuspending, so a caller holding a raw continuation can suspend inside the pointer scope
 * until the pointers are lifted.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Constraints
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** material3 CardDefaults.cardColors under three names, HorizontalDivider (draw), and Button and TextButton with a label lambda. */
object PaddingFactory {
    /** Constraints() packed: every bound left to its default ([defaults] 15), no minimum and no maximum. */
    @JvmStatic fun defaultConstraints(minWidth: Int, maxWidth: Int, defaults: Int): Long = ConstraintValues.pack(Constraints())

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) packed. */
    @JvmStatic fun constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        ConstraintValues.pack(Constraints(minWidth, maxWidth, minHeight, maxHeight))

    /**
     * Color.value is a ULong, and toLong keeps its bits, so the packed colour reaches
     * ComposableCalls unchanged; the changed flags are dropped and the default bits are passed on.
     */
    @JvmStatic fun cardColors(containerColor: Color, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.cardColors(containerColor.value.toLong(), composer, default)

    /**
     * The same call as cardColors, for a colour already packed into a Long; surfaceColors below is
     * identical.
     */
    @JvmStatic fun padding(containerColor: Long, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.cardColors(containerColor, composer, default)

    @JvmStatic fun surfaceColors(containerColor: Long, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.cardColors(containerColor, composer, default)

    /**
     * composer is forced non-null, so a null composer throws NullPointerException before
     * ComposableCalls is reached; changed is not forwarded.
     */
    fun draw(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, changed: Int, default: Int) =
        ComposableCalls.horizontalDivider(modifier, thickness, color, composer!!, default)

    @Composable
    fun cardColors(container: Color): CardColors = CardDefaults.cardColors(containerColor = container)

    /**
     * onClick is wrapped because Button expects a Unit-returning lambda, and its result is
     * discarded; content runs through ComposeRuntimeAccess.materialize with the RowScope receiver,
     * the current composer and a changed value of 0.
     */
    @Composable
    fun button(onClick: () -> Any?, modifier: Modifier, shape: Shape, colors: ButtonColors, content: Any) =
        Button({ onClick() }, modifier, shape = shape, colors = colors) { ComposeRuntimeAccess.materialize(content, this, currentComposer, 0) }

    /**
     * Leaves TextButton's modifier, shape and colours at their defaults.
     */
    @Composable
    fun textButton(onClick: () -> Any?, content: Any) =
        TextButton({ onClick() }) { ComposeRuntimeAccess.materialize(content, this, currentComposer, 0) }

    /** Waits in [scope] until no pointer is down (foundation's awaitAllPointersUp). */
    @Suppress("UNCHECKED_CAST")
    suspend fun awaitAllPointersUp(scope: AwaitPointerEventScope): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
        callSuspending(scope, continuation as Continuation<Any?>) {
            // With no pointer pressed in the current event, the block ends at once without
            // waiting.
            if (currentEvent.changes.any { it.pressed }) {
                do {
                    // The Final pass, so each event is seen after other handlers have had the
                    // Initial and Main passes.
                    val event = awaitPointerEvent(PointerEventPass.Final)
                } while (event.changes.any { it.pressed })
            }
        }
    }

    /** The same padding on every side. */
    fun from(value: Any?): PaddingValues = PaddingValues(value as Dp)
}
