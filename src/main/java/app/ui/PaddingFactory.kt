package app.ui

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** material3 CardDefaults.cardColors under three names, and HorizontalDivider (draw). */
object PaddingFactory {
    @JvmStatic fun cardColors(containerColor: Color, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.cardColors(containerColor.value.toLong(), composer, default)

    @JvmStatic fun padding(containerColor: Long, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.cardColors(containerColor, composer, default)

    @JvmStatic fun surfaceColors(containerColor: Long, composer: Composer, changed: Int, default: Int) =
        ComposableCalls.cardColors(containerColor, composer, default)

    fun draw(modifier: Modifier?, thickness: Float, color: Long, composer: Composer?, changed: Int, default: Int) =
        ComposableCalls.horizontalDivider(modifier, thickness, color, composer!!, default)

    @Composable
    fun cardColors(container: Color): CardColors = CardDefaults.cardColors(containerColor = container)
}
