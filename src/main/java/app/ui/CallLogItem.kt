/*
 * Draws one row of the call history: a direction icon, the caller's name over the start time, a
 * detail text, and a voice or video icon. Missed and declined calls share one flag that switches
 * both the direction icon and the detail text to DangerColor; every other call uses the accent and
 * text colours.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallMade
import androidx.compose.material.icons.filled.CallMissed
import androidx.compose.material.icons.filled.CallReceived
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.CallLogEntry

// One call of the call history: direction, who called, when, and how long (or missed/declined).
@Composable
fun CallLogItem(entry: CallLogEntry, accentColor: Color, textColor: Color, backgroundColor: Color) {
    // True for both missed and declined calls; it drives the two tints below.
    val failed = entry.isMissed || entry.isDeclined
    // Missed is checked before outgoing, so a missed outgoing call still shows CallMissed. A
    // declined call gets no icon of its own and falls through to CallMade or CallReceived.
    val direction = when {
        entry.isMissed -> Icons.Default.CallMissed
        entry.isOutgoing -> Icons.Default.CallMade
        else -> Icons.Default.CallReceived
    }
    // The checks run in order: missed, then declined, then a positive duration. For example, 125
    // gives "2:05" (125 / 60 = 2, 125 % 60 = 5). A duration of zero or less shows the direction
    // word instead.
    val detail = when {
        entry.isMissed -> "Missed"
        entry.isDeclined -> "Declined"
        entry.duration > 0 -> "%d:%02d".format(entry.duration / 60, entry.duration % 60)
        else -> if (entry.isOutgoing) "Outgoing" else "Incoming"
    }
    Row(
        Modifier.fillMaxWidth().background(backgroundColor).padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(direction, contentDescription = null, tint = if (failed) DangerColor else accentColor, modifier = Modifier.size(20.dp))
        Column(Modifier.weight(1f)) {
            Text(entry.callerName, color = textColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            // Keeps the first 16 characters and turns 'T' into a space, so an ISO-style date-time
            // is cut at the minutes. Shorter strings are shown whole.
            Text(entry.startTime.take(16).replace('T', ' '), color = textColor.copy(alpha = 0.6f), fontSize = 12.sp)
        }
        Text(detail, color = if (failed) DangerColor else textColor, fontSize = 13.sp)
        // Only a callType of exactly "video" shows the camera icon; any other value shows the
        // phone icon.
        Icon(if (entry.callType == "video") Icons.Default.Videocam else Icons.Default.Call, contentDescription = null, tint = accentColor, modifier = Modifier.size(18.dp))
    }
}
