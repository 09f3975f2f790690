package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// BackgroundKt and ClickableKt under their shrunk name; colours are packed Longs.
object a {
    @JvmStatic fun a(m: Modifier, brush: Brush): Modifier = m.background(brush)

    @JvmStatic fun b(m: Modifier, color: Long, shape: Shape): Modifier = m.background(Color(color.toULong()), shape)

    @JvmStatic fun b(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)

    @JvmStatic fun e(
        m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Any?, onClick: Any, mask: Int
    ): Modifier = m.clickable(interactionSource, indication, enabled, onClick = { (onClick as () -> Any?)() })

    // onClick is a Function0, typed Any because decompiled callers hold it as the Java interface.
    @JvmStatic fun f(m: Modifier, enabled: Boolean, onClick: Any, mask: Int): Modifier =
        m.clickable(enabled || (mask and 1) != 0) { (onClick as () -> Any?)() }
}
