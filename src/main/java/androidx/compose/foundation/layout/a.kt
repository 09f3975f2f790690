package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

// PaddingKt and OffsetKt under their shrunk name, dp given as a number.
object a {
    @JvmStatic fun g(m: Modifier, offset: Function1<*, *>): Modifier =
        m.offset { (offset as (Density) -> IntOffset)(this) }

    @JvmStatic fun j(m: Modifier, padding: PaddingValues): Modifier = m.padding(padding)

    @JvmStatic fun k(m: Modifier, all: Number): Modifier = m.padding(all.toFloat().dp)

    @JvmStatic fun k(m: Modifier, all: Dp): Modifier = m.padding(all)

    @JvmStatic fun l(m: Modifier, horizontal: Number, vertical: Number): Modifier =
        m.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    // Bit 0 of mask leaves horizontal at 0.
    @JvmStatic fun m(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        m.padding(if ((mask and 1) != 0) 0.dp else horizontal.toFloat().dp, vertical.toFloat().dp)

    // Each set bit of mask (start, top, end, bottom) leaves that side at 0.
    @JvmStatic fun o(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        m.padding(
            if ((mask and 1) != 0) 0.dp else start.toFloat().dp,
            if ((mask and 2) != 0) 0.dp else top.toFloat().dp,
            if ((mask and 4) != 0) 0.dp else end.toFloat().dp,
            if ((mask and 8) != 0) 0.dp else bottom.toFloat().dp
        )
}
