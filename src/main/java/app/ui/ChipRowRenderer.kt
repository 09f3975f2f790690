/*
 * Captures every ChipRow argument and replays them unchanged each time it is invoked, so the same
 * call can be run again later.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import kotlin.jvm.internal.Lambda

class ChipRowRenderer(
    val items: List<*>,
    val selectedIndex: Int,
    val label: String,
    val leadingIcon: Brush,
    val iconSize: Float,
    val trailingIcon: Brush,
    val iconPadding: Float,
    val textSize: Float,
    val maxLines: Int,
    val minLines: Int,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val paddingBottom: Float,
    val flags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    /**
     * The first argument must be a Composer or the cast throws, and the second is ignored; flags
     * get 1 ORed in before updateChangedFlags, while defaultFlags pass through updateChangedFlags
     * as they are.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit = ChipRow(
        items,
        selectedIndex,
        label,
        leadingIcon,
        iconSize,
        trailingIcon,
        iconPadding,
        textSize,
        maxLines,
        minLines,
        paddingStart,
        paddingTop,
        paddingEnd,
        paddingBottom,
        p1 as Composer,
        updateChangedFlags(flags or 1),
        updateChangedFlags(defaultFlags),
    )
}
