/*
 * Renders one lazy list row by index, and mode picks the item type. Mode 0 reads items as call log
 * entries, and any other mode reads them as boosted channels shown in a full-width card with
 * rounded corners and the accent color. The composable body is kept in a field and runs through
 * the runtime bridge with the composer and change flags that the lazy list passes in.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solrabex.data.BoostedChannel
import com.solrabex.data.CallLogEntry

class LazyListItemContent(
    val items: List<Any>,
    val accentColor: Color,
    val textColor: Color,
    val backgroundColor: Color,
    val mode: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        when (mode) {
            0 -> {
                // index must be within items, and the element must match the mode's type, or the
                // cast throws ClassCastException.
                val entry = items[index] as CallLogEntry
                CallLogItem(entry, accentColor, textColor, backgroundColor)
            }
            else -> {
                // The accent color fills the card, while the text and background colors go to the
                // channel card inside it.
                val channel = items[index] as BoostedChannel
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = accentColor),
                    content = { BoostedChannelCard(channel, textColor, backgroundColor) }
                )
            }
        }
    }

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Runs the composable body with the caller's composer and change flags.
        ComposeRuntimeAccess.materializeItem(content, lazyItemScope, index, composer, changed)
    }
}
