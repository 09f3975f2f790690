/*
 * Draws one full-width line of text, padded 24 dp, in the secondary colour at 13 sp.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The boost page's list when no channel is boosted.
@Composable
fun EmptyStateContent(cardColor: Long, secondaryColor: Long) {
    // secondaryColor is a packed Compose colour held in a Long and is turned into a Color through
    // ULong.
    Text("Koi boosted channel nahi", Modifier.fillMaxWidth().padding(24.dp), color = Color(secondaryColor.toULong()), fontSize = 13.sp)
}
