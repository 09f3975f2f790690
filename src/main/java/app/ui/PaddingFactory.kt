package app.ui

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Card colours with only the container colour set (mask 14 leaves the other three at their defaults).
object PaddingFactory {
    @Composable
    fun cardColors(container: Color): CardColors = CardDefaults.cardColors(containerColor = container)

    @JvmStatic fun cardColors(container: Color, composer: Composer, changed: Int, mask: Int): CardColors {
        val content: @Composable () -> CardColors = { cardColors(container) }
        return (content as (Composer, Int) -> CardColors)(composer, 0)
    }

    @JvmStatic fun surfaceColors(container: Long, composer: Composer, changed: Int, mask: Int): CardColors =
        cardColors(Color(container.toULong()), composer, changed, mask)

    @JvmStatic fun padding(container: Long, composer: Composer, changed: Int, mask: Int): CardColors =
        cardColors(Color(container.toULong()), composer, changed, mask)
}
