package app.ui

import android.graphics.RenderNode
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Density

fun RenderEffect.toPlatformEffect(): android.graphics.RenderEffect = asAndroidRenderEffect()

object RenderNodeCompat {
    @JvmStatic
    fun setRenderEffect(renderNode: RenderNode, effect: android.graphics.RenderEffect?) {
        renderNode.setRenderEffect(effect)
    }
}

typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope

/** The layer scope as the density it measures in. */
val GraphicsLayerScope.layerDensity: Density get() = this

/** The layer's render effect (a blur, for [GraphicsLayerBlock]). */
var GraphicsLayerScope.cornerShape: RenderEffect?
    get() = renderEffect
    set(value) {
        renderEffect = value
    }

/** A blur of radii [radiusX] and [radiusY] with the edge treatment [tileMode] (0 clamp, 1 repeated, 2 mirror, 3 decal). */
fun CornerShape(radiusX: Float, radiusY: Float, tileMode: Int): RenderEffect =
    BlurEffect(radiusX, radiusY, listOf(TileMode.Clamp, TileMode.Repeated, TileMode.Mirror, TileMode.Decal)[tileMode])
