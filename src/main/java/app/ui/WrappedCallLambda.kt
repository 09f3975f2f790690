/*
 * Stores a modifier, width, color and flags so that a later call can pass them, with the given
 * composer, to PaddingFactory.draw. The incoming Int is ignored.
 */
package app.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class WrappedCallLambda(
    val content: androidx.compose.ui.Modifier,
    val width: Float,
    val color: Long,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        val i = ComposeUtils.updateChangedFlags(changedFlags or 1)
        PaddingFactory.draw(content, width, color, p1, i, defaultFlags)
    }
}
