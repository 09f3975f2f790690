package app.ui

/**
 * Graphics-layer block.
 *
 * Converts [cornerX] / [cornerY] from dp to px with the layer's density and, when both are
 * positive, sets a [CornerShape] built from them and [shapeType]; otherwise that slot is cleared.
 * It also sets the layer's shape to [Shape.defaultShape] and its clip flag to [clipEnabled].
 */
class GraphicsLayerBlock(
    // Horizontal radius in dp.
    val cornerX: Float,
    // Vertical radius in dp.
    val cornerY: Float,
    // Type passed to CornerShape when both radii are positive.
    val shapeType: Int,
    // Value written to the layer's clip flag.
    val clipEnabled: Boolean,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope): Unit {
        val gD = Shape.defaultShape
        val density = graphicsLayer.layerDensity.density
        // At density 2.5, a cornerX of 4 dp gives 10 px.
        val x = cornerX * density
        val y = cornerY * density
        // If either radius is zero or negative, the corner shape is cleared rather than built for
        // one axis only.
        graphicsLayer.cornerShape = if (x > 0.0f && y > 0.0f) CornerShape(x, y, shapeType) else null
        graphicsLayer.shape = gD
        graphicsLayer.clip = clipEnabled
        return Unit
    }
}
