package app.ui

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

// Foundation's press interactions under the names the fragments use; a press is made from its
// packed Offset.
typealias InteractionEvent = PressInteraction.Press
typealias PressDown = PressInteraction.Press

fun InteractionEvent(packedOffset: Long): PressInteraction.Press = PressInteraction.Press(Offset(unpackFloat1(packedOffset), unpackFloat2(packedOffset)))

fun PressDown(packedOffset: Long): PressInteraction.Press = PressInteraction.Press(Offset(unpackFloat1(packedOffset), unpackFloat2(packedOffset)))

/** Whether a press waits [pressDelay] before it is emitted. */
typealias SettingAction = () -> Boolean

object EmitDelays {
    /** Foundation's TapIndicationDelay: how long a press waits before it shows. */
    @JvmField val pressDelay: Long = android.view.ViewConfiguration.getTapTimeout().toLong()
}

/** The clickable's press in progress: set when the delayed press goes out, cleared when the gesture ends. */
class PressState {
    var pressedInteraction: PressInteraction.Press? = null

    /** DelayedEmitJob's name for [pressedInteraction]. */
    var value: PressInteraction.Press?
        get() = pressedInteraction
        set(value) {
            pressedInteraction = value
        }
}

typealias ItemHolder = PressState
