package app.ui

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

/**
 * Places a vertically scrolling text field's content: the scroll range is what the content overflows
 * [height] by, the cursor is kept in view, and the content is moved up by the scroll offset.
 */
class PlacementLambda(
    val scope: MeasureScope,
    val modifier: VerticalScrollLayoutModifier,
    val placeable: Placeable,
    val height: Int,
    val kind: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) {
        val position = modifier.scrollerPosition
        position.maximum = (placeable.height - height).coerceAtLeast(0).toFloat()
        val layout = modifier.textLayoutResultProvider()
        if (layout != null) {
            val offset = modifier.transformedText.offsetMapping.originalToTransformed(modifier.cursorOffset)
            val cursor = layout.getCursorRect(offset.coerceIn(0, layout.layoutInput.text.length))
            if (cursor.top < position.offset) {
                position.offset = cursor.top
            } else if (cursor.bottom > position.offset + height) {
                position.offset = cursor.bottom - height
            }
        }
        position.offset = position.offset.coerceIn(0f, position.maximum)
        with(placement) { placeable.placeRelative(0, -position.offset.roundToInt()) }
    }
}
