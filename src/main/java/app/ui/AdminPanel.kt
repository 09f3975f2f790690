/*
 * Holds the grey title and dark divider colours as packed Longs and draws one admin action tile.
 * actionButton unpacks its Long colour and tints both the icon and a 15% alpha tile background
 * with it. The label below uses the theme text colour.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.ui.theme.AppColors

// The group admin's actions row of the chat menu (ChatMenuContent kind 1).
object AdminPanel {
    /**
     * Color.value is the packed ULong, and toLong keeps its bits, so callers can rebuild the same
     * colour with toULong.
     */
    @JvmField val titleColor: Long = Color(0xFF9E9E9E).value.toLong()
    @JvmField val dividerColor: Long = Color(0xFF333333).value.toLong()

    // One action: its icon on a tile of its colour, the label under it.
    @JvmStatic
    fun actionButton(icon: ImageVector, label: String, color: Long, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) {
            val tint = Color(color.toULong())
            // Clipping comes before background and clickable so the tint and the ripple stay
            // inside the rounded corners. Padding comes last, so the 10 dp lies inside the click
            // area.
            Column(modifier.clip(RoundedCornerShape(12.dp)).background(tint.copy(alpha = 0.15f)).clickable(onClick = onClick).padding(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Icon(icon, null, Modifier.size(22.dp), tint = tint)
                Text(label, color = AppColors.text(), fontSize = 11.sp)
            }
        }
}
