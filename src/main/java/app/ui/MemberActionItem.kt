/*
 * Draws a full-width tappable row with the icon and the label side by side, 12 dp apart and
 * centred vertically. A single colour tints both.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// One action row of the group member card: icon and label in the action's colour.
@Composable
fun MemberActionItem(icon: ImageVector, label: String, color: Color, onClick: () -> Unit) {
    // Padding is applied after clickable, so the 10 dp above and below lies inside the tap area;
    // fillMaxWidth makes the whole width tappable.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so accessibility services announce only the label text,
        // not the icon.
        Icon(icon, null, modifier = Modifier.size(20.dp), tint = color)
        // The label uses the same colour as the icon tint, so an action drawn in red shows red
        // text and icon together.
        Text(label, color = color, fontSize = 14.sp)
    }
}
