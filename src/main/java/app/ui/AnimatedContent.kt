package app.ui

import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot

object AnimatedContent {
    /** Where [coordinates] stand in the root ([inRoot]) or in their parent. */
    fun positionOf(coordinates: LayoutCoordinates, inRoot: Boolean): Offset =
        if (inRoot) coordinates.positionInRoot() else coordinates.positionInParent()
}
