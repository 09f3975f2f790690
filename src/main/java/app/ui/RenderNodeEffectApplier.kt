package app.ui

import android.graphics.RenderNode
import androidx.compose.ui.graphics.RenderEffect

/**
 * Applies render effects on a [RenderNode].
 */
internal object RenderNodeEffectApplier {

    /**
     * Applies the given [effect] on the given [renderNode]; a null effect is passed on as null.
     */
    fun applyRenderEffect(
        renderNode: RenderNode,
        effect: RenderEffect?
    ) {
        // Conversion runs on every call; nothing is cached between calls.
        RenderNodeCompat.setRenderEffect(renderNode, effect?.toPlatformEffect())
    }
}
