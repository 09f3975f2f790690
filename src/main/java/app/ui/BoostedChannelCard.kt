/*
 * Draws one boosted channel as a single row: a purple circle on the left, then the channel's name
 * in bold above its boostedUntil text.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.BoostedChannel

// One boosted channel of the boost page: a round mark, the channel's name, and until when it is boosted.
@Composable
fun BoostedChannelCard(channel: BoostedChannel, textColor: Color, secondaryColor: Color) {
    // The row spans the full width with 12 dp padding and 12 dp gaps, and centres its children
    // vertically so the circle lines up with the two text lines.
    Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(40.dp).background(Color(0xFF7B2FF7), CircleShape))
        // weight(1f) gives the text column all the width the 40 dp circle and the gap leave over.
        Column(Modifier.weight(1f)) {
            Text(channel.channelName, color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // boostedUntil is shown as given, with no parsing or formatting.
            Text(channel.boostedUntil, color = secondaryColor, fontSize = 12.sp)
        }
    }
}
