package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

/**
 * A clickable's pointer input: while [enabled], a press is told to [interactionSource] (and kept in
 * [interactionData] until it ends) and a tap runs [onClick].
 */
fun ClickablePointerInputNode(
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    interactionData: AbstractClickableNode.InteractionData,
): SuspendingPointerInputModifierNode = SuspendingPointerInputModifierNode {
    detectTapGestures(
        onPress = { offset ->
            if (enabled) {
                val press = PressInteraction.Press(offset)
                interactionSource.emit(press)
                interactionData.pressInteraction = press
                val released = tryAwaitRelease()
                interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
                interactionData.pressInteraction = null
            }
        },
        onTap = { if (enabled) onClick() },
    )
}
