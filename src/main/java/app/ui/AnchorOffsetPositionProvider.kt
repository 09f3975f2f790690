/*
 * Positions a popup relative to its anchor in Compose. The popup's top-left starts at the anchor's
 * top-left plus a fixed offset, and is then pulled left according to the reference point's
 * ordinal.
 */
package app.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.NoWhenBranchMatchedException

class AnchorOffsetPositionProvider(
    val handleReferencePoint: HandleReferencePoint,
    val offset: IntOffset,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // The popup is placed at the anchor's top-left plus the offset, shifted left by none, all or half of its width.
        return when (handleReferencePoint.ordinal) {
            // Example with anchor left 100, offset x 10 and popup width 40: ordinal 0 gives x 110,
            // 1 gives 70 (the popup's right edge sits at 110), and 2 gives 90 (the popup is
            // centred on 110).
            0 -> IntOffset(anchorBounds.left + offset.x, anchorBounds.top + offset.y)
            1 -> IntOffset(
                anchorBounds.left + offset.x - popupContentSize.width,
                anchorBounds.top + offset.y,
            )
            2 -> IntOffset(
                anchorBounds.left + offset.x - popupContentSize.width / 2,
                anchorBounds.top + offset.y,
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
