/*
 * Stores one of three no-argument actions in one class, chosen by which constructor built it. Mode
 * 0 calls handleDismiss at once. Mode 1 calls it only when the anchor value is below -80. Mode 2
 * launches a review submission in a coroutine scope. target and argument hold different types in
 * each mode and are cast back in invoke, so these casts depend on each constructor storing the
 * matching types.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GestureCallback : () -> Unit {
    constructor(
        onDismiss: (String?) -> Unit,
        anchorState: MutableState<Any?>,
        dragState: MutableState<Any?>,
        swipeState: MutableState<Any?>,
        leftState: MutableState<Any?>,
        rightState: MutableState<Any?>,
        dismissState: MutableState<Any?>,
    ) {
        this.mode = 0
        target = onDismiss
        this.anchorState = anchorState
        this.dragState = dragState
        this.swipeState = swipeState
        this.leftState = leftState
        this.rightState = rightState
        argument = dismissState
    }

    /**
     * Mode 2: target is a CoroutineScope and argument is the review id String. This mode has no
     * dismiss state.
     */
    constructor(
        scope: CoroutineScope,
        reviewId: String,
        anchorState: MutableState<Any?>,
        dragState: MutableState<Any?>,
        swipeState: MutableState<Any?>,
        leftState: MutableState<Any?>,
        rightState: MutableState<Any?>,
    ) {
        this.mode = 2
        target = scope
        argument = reviewId
        this.anchorState = anchorState
        this.dragState = dragState
        this.swipeState = swipeState
        this.leftState = leftState
        this.rightState = rightState
    }

    /**
     * Mode 1: has the same parameter types as the mode 0 constructor but with the first two
     * swapped. Overload resolution picks the constructor by the type of the first argument.
     */
    constructor(
        anchorState: MutableState<Any?>,
        onDismiss: (String?) -> Unit,
        dragState: MutableState<Any?>,
        swipeState: MutableState<Any?>,
        leftState: MutableState<Any?>,
        rightState: MutableState<Any?>,
        dismissState: MutableState<Any?>,
    ) {
        this.mode = 1
        this.anchorState = anchorState
        target = onDismiss
        this.dragState = dragState
        this.swipeState = swipeState
        this.leftState = leftState
        this.rightState = rightState
        argument = dismissState
    }

    // Selects the action in invoke(); fixed by the constructor that was used
    val mode: Int
    /**
     * Holds a (String?) -> Unit in modes 0 and 1 and a CoroutineScope in mode 2.
     */
    val target: Any
    /**
     * Holds a MutableState in modes 0 and 1 and the review id String in mode 2.
     */
    val argument: Any
    val anchorState: MutableState<Any?>
    val dragState: MutableState<Any?>
    val swipeState: MutableState<Any?>
    val leftState: MutableState<Any?>
    val rightState: MutableState<Any?>

    override operator fun invoke() {
        when (this.mode) {
            0 -> {
                ScreenActions.handleDismiss(
                    target as (String?) -> Unit, anchorState, dragState, swipeState, leftState, rightState,
                    argument as MutableState<Any?>
                )
            }

            1 -> {
                val items = ScreenActions.items
                // anchorState.value must be a Number. Example: -100 passes the check and
                // dismisses, while -80 or -50 do nothing. The states reach handleDismiss in a
                // different order from mode 0, with anchorState last.
                if ((anchorState.value as Number).toFloat() < -80.0f) {
                    ScreenActions.handleDismiss(
                        target as (String?) -> Unit, dragState, swipeState, leftState, rightState,
                        argument as MutableState<Any?>, anchorState
                    )
                }
            }

            else -> {
                // The continuation is built with a null completion and launched as the coroutine
                // body. launch returns at once, so invoke does not wait for the submission to
                // finish.
                val submission = SubmitReviewContinuation(
                    argument as String,
                    anchorState,
                    dragState,
                    swipeState,
                    leftState,
                    rightState,
                    null
                )
                (target as CoroutineScope).launch(block = submission)
            }
        }
    }
}
