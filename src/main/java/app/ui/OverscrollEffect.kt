@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** The stretch or glow that a scrollable shows at its ends. */
typealias OverscrollEffect = androidx.compose.foundation.OverscrollEffect

/** The nested-scroll source of the number [source]: 2 a side effect (a fling), else user input. */
fun nestedScrollSource(source: Int): NestedScrollSource =
    if (source == 2) NestedScrollSource.SideEffect else NestedScrollSource.UserInput

/** applyToScroll with the source as its number; the offset it consumed, packed. */
fun OverscrollEffect.applyToScroll(delta: Offset, source: Int, performScroll: (Offset) -> Offset): Long =
    applyToScroll(delta, nestedScrollSource(source), performScroll).packed

/** applyToFling with the packed [velocity] and a fling of the fragments' Velocity. */
suspend fun OverscrollEffect.applyToFling(velocity: Long, performFling: FlingBlock) {
    val start = Velocity(velocity)
    applyToFling(androidx.compose.ui.unit.Velocity(start.x, start.y)) { available ->
        val left = performFling(Velocity(PackedValues.pack(available.x, available.y)))
        androidx.compose.ui.unit.Velocity(left.x, left.y)
    }
}
