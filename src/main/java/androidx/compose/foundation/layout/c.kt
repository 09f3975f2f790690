package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// SizeKt under its shrunk name: the size modifiers, dp given as a number.
object c {
    @JvmStatic fun a(m: Modifier, minWidth: Number, minHeight: Number): Modifier =
        m.defaultMinSize(minWidth.toFloat().dp, minHeight.toFloat().dp)

    @JvmStatic fun c(): Modifier = Modifier.fillMaxSize()

    @JvmStatic fun d(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)

    @JvmStatic fun f(m: Modifier, height: Number): Modifier = m.height(height.toFloat().dp)

    // Bit 0 of mask leaves min at its default.
    @JvmStatic fun h(m: Modifier, min: Number, max: Number, mask: Int): Modifier =
        m.heightIn(if ((mask and 1) != 0) Dp.Unspecified else min.toFloat().dp, max.toFloat().dp)

    @JvmStatic fun i(m: Modifier, size: Dp): Modifier = m.requiredSize(size)

    @JvmStatic fun l(m: Modifier, size: Number): Modifier = m.size(size.toFloat().dp)

    // Bit 3 of mask leaves maxHeight at its default.
    @JvmStatic fun n(m: Modifier, minWidth: Number, minHeight: Number, maxWidth: Number, mask: Int): Modifier =
        m.sizeIn(minWidth.toFloat().dp, minHeight.toFloat().dp, maxWidth.toFloat().dp)

    @JvmStatic fun o(m: Modifier, width: Number): Modifier = m.width(width.toFloat().dp)

    @JvmStatic fun r(m: Modifier): Modifier = m.wrapContentSize()
}
