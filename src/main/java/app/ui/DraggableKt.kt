/*
 * Holds top-level defaults and two pointer helpers. The Modifier extension wraps a gesture
 * element, built from the drag parameters, in an inspectable modifier. The suspend function reads
 * pointer events in a loop.
 */
package app.ui

val defaultSuspendBlock: SuspendBlock = SuspendBlock(3, null, 1)

val defaultTarget: DefaultTarget = DefaultTarget()

val defaultLocal: ProvidableLocal = Locals.localOf(DefaultValueLambdas.defaultFactory)

val defaultHandler: DefaultHandler = DefaultHandler()

fun Modifier.draggable(
    state: ScrollBehavior,
    orientation: Orientation,
    overscrollEffect: OverscrollEffect?,
    enabled: Boolean,
    reverseDirection: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: InteractionSource?,
): Modifier {
    // The gesture element takes the arguments in a different order from the parameter list, with
    // orientation first. InspectorInfos.empty is passed as the inspector info.
    return ModifierWrappers.inspectable(
        this,
        InspectorInfos.empty,
        androidx.compose.foundation.gestures.a(
            orientation, state, reverseDirection, interactionSource, flingBehavior, overscrollEffect, enabled
        )
    )
}

// Waits on the main pass until an event whose type matches 6 arrives
suspend fun awaitDown(
    stateHolder: PointerAwaitScope,
): PointerEvent {
    var event: PointerEvent
    // The do-while reads at least one event before it tests. Events whose type does not match are
    // dropped by this loop and never returned.
    do {
        event = stateHolder.awaitPointerEvent(PointerPass.Main)
    } while (!PointerEventTypes.matches(event.type, 6))
    return event
}
