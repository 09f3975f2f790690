package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

/** A node that places its child with a graphics layer. */
interface LayerOwner {
    val layerBlock: GraphicsLayerScope.() -> Unit
}
