/*
 * Thin pass-throughs that read and write a RenderNode's ambient and spot shadow colors as color
 * ints, so these RenderNode calls stay in one place.
 */
package app.ui

import android.graphics.RenderNode

object ShadowColorHelper {
    fun setAmbientShadowColor(renderNode: RenderNode, color: Int) {
        renderNode.setAmbientShadowColor(color)
    }

    fun setSpotShadowColor(renderNode: RenderNode, color: Int) {
        renderNode.setSpotShadowColor(color)
    }

    fun getAmbientShadowColor(renderNode: RenderNode): Int {
        return renderNode.ambientShadowColor
    }

    fun getSpotShadowColor(renderNode: RenderNode): Int {
        return renderNode.spotShadowColor
    }
}
