/*
 * Resolves a ColorRole to a Shape from the Material 3 Shapes in LocalColorScheme, choosing by
 * ordinal and squaring some corners with copy; toBrush squares the bottom corners, which gives the
 * top-rounded variants for roles 1, 3 and 7.
 */
package app.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Falls back to Material 3's stock Shapes when no provider is present.
 */
val LocalColorScheme = staticCompositionLocalOf { Shapes() }

@Composable
fun colorFor(role: ColorRole): Shape {
    val shapes = LocalColorScheme.current
    // The branches follow ColorRole's declaration order, so reordering its constants changes the
    // result, and ordinals above 10 throw.
    return when (role.ordinal) {
        0 -> shapes.extraLarge
        1 -> toBrush(shapes.extraLarge)
        2 -> shapes.extraSmall
        3 -> toBrush(shapes.extraSmall)
        4 -> CircleShape
        5 -> shapes.large
        // Keeps only the end corners rounded
        6 -> shapes.large.copy(topStart = CornerSize(0.0.dp), bottomStart = CornerSize(0.0.dp))
        7 -> toBrush(shapes.large)
        8 -> shapes.medium
        9 -> RectangleShape
        10 -> shapes.small
        else -> throw NoWhenBranchMatchedException()
    }
}

fun toBrush(shape: CornerBasedShape): CornerBasedShape {
    // Keeps only the top corners rounded
    return shape.copy(bottomEnd = CornerSize(0.0.dp), bottomStart = CornerSize(0.0.dp))
}
