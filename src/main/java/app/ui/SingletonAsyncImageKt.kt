/*
 * Exposes coil's async image as one plain call that takes the composer and flag arguments
 * explicitly. Model, description, modifier, painter callbacks, alignment, scaling, alpha, colour
 * filter and filter quality are handed in order to ComposableCalls.asyncImage together with the
 * composer and the default value.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/** coil AsyncImage. */
object SingletonAsyncImageKt {
    /**
     * The changed argument is accepted here but is not handed on to ComposableCalls.asyncImage.
     */
    fun AsyncImage_3HmZ8SU(
        model: Any?, contentDescription: String?, modifier: Modifier?,
        transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
        onState: ((AsyncImagePainter.State) -> Unit)?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, changed: Int, default: Int,
    ) = ComposableCalls.asyncImage(
        model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter,
        filterQuality, composer, default,
    )
}
