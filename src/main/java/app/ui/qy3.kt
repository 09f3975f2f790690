package app.ui

import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object qy3 {
    @JvmStatic fun p(container: Long, composer: Composer, changed: Int, mask: Int): CardColors =
        PaddingFactory.cardColors(Color(container.toULong()), composer, changed, mask)
}
