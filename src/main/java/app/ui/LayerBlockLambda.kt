package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/** The menu's graphics layer: scale and alpha from the transition, grown from the origin state. */
class LayerBlockLambda(
    val transformOriginState: MutableState<Any?>,
    val scale: State<Float>,
    val alpha: State<Float>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(layer: Any?): Any? {
        val scope = layer as GraphicsLayerScope
        scope.scaleX = scale.value
        scope.scaleY = scale.value
        scope.alpha = alpha.value
        scope.transformOrigin = transformOriginState.value as TransformOrigin
        return Unit
    }
}
