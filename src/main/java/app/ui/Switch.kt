/*
 * Draws a toggle switch as a filled rounded track with a border and an animated thumb. Switch maps
 * a Boolean to On or Off and passes it to SwitchWithState, which adds tri-state toggling, an
 * unbounded ripple and a minimum touch size only when a click handler exists. SwitchContent
 * derives two progress values from one transition and paints track, border and thumb on a Canvas.
 */
package app.ui

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.ripple
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

val ThumbPadding = 2.dp

val ThumbSize = 20.0.dp

/**
 * The border stroke equals ThumbPadding, 2 dp; TrackPadding reuses it again, so it is also the
 * track's corner radius.
 */
val TrackStrokeWidth = ThumbPadding

val TrackPadding = TrackStrokeWidth

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Switch never produces Indeterminate; only direct callers of SwitchWithState can pass it.
    val switchState = if (checked) ToggleableState.On else ToggleableState.Off

    SwitchWithState(
        state = switchState,
        onClick = if (onCheckedChange != null) {
            // Keyed on both the handler and checked so the lambda is rebuilt when either changes;
            // otherwise a lambda remembered while checked was false would keep calling
            // onCheckedChange(true) after the switch turned on.
            remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }
        } else null,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
    )
}

@Composable
fun SwitchWithState(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // With no onClick the switch is display-only: no toggleable semantics, ripple or click
    // handling.
    val toggleableModifier =
        if (onClick != null)
            // The ripple is unbounded with a radius of half SwitchTokens.StateLayerSize; semantics
            // report the switch as Role.Checkbox.
            Modifier.triStateToggleable(
                state = state,
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = SwitchTokens.StateLayerSize / 2),
                enabled = enabled,
                role = Role.Checkbox,
                onClick = onClick,
            )
        else Modifier

    SwitchContent(
        enabled = enabled,
        state = state,
        modifier = androidx.compose.foundation.layout.a.k(
            modifier
                .then(if (onClick != null) Modifier.minimumInteractiveComponentSize() else Modifier)
                .then(toggleableModifier),
            ThumbPadding,
        ),
        colors = colors,
    )
}

@Composable
private fun SwitchContent(
    enabled: Boolean,
    state: ToggleableState,
    modifier: Modifier,
    colors: SwitchColors,
) {
    // Both progress values come from this one transition, so they update on the same state change.
    val transition = updateTransition(state)
    // Thumb position is 0 for Off and 1 for On and Indeterminate; the 100 ms tween moves the thumb
    // between them.
    val thumbProgress = transition.animateFloat(transitionSpec = { tween(durationMillis = 100) }) {
        when (it) {
            ToggleableState.On -> 1f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }
    // Only moves when the state becomes or leaves Indeterminate.
    val indeterminateProgress = transition.animateFloat(transitionSpec = { snap() }) {
        when (it) {
            ToggleableState.On -> 0f
            ToggleableState.Off -> 0f
            ToggleableState.Indeterminate -> 1f
        }
    }
    // Remembered so one SwitchDrawingCache instance is reused across recompositions and draws.
    val drawingCache = remember { SwitchDrawingCache() }
    // Thumb color depends only on state, while track and border colors also depend on enabled.
    val thumbColor = colors.thumbColor(state)
    val trackColor = colors.trackColor(enabled, state)
    val borderColor = colors.borderColor(enabled, state)

    Canvas(
        androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.c.r(modifier), ThumbSize)
    ) {
        val cornerRadius = CornerRadius(TrackPadding.toPx())
        // The filled track is drawn first and the border stroke over it, so the border stays
        // visible.
        drawRoundRect(color = trackColor.value, cornerRadius = cornerRadius)
        drawRoundRect(
            color = borderColor.value,
            cornerRadius = cornerRadius,
            style = Stroke(TrackStrokeWidth.toPx()),
        )
        val thumb = thumbColor.value
        val progress = thumbProgress.value
        val indeterminate = indeterminateProgress.value
        // The thumb is drawn last, on top of track and border.
        drawingCache.drawThumb(this, thumb, progress, indeterminate)
    }
}
