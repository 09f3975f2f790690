package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The boost page's head: the coins to spend; and, while a tier is picked (its label in [picked]), the
// confirmation, whose "Boost" sets [confirmed] for the page to boost with.
@Composable
fun ChatHeaderContent(cardColor: Long, coins: MutableState<Int>, textColor: Long, secondaryColor: Long,
                      confirmed: MutableState<Boolean>, picked: MutableState<String>) {
    Column(Modifier.fillMaxWidth().background(Color(cardColor.toULong()), RoundedCornerShape(14.dp)).padding(16.dp)) {
        Text("Channel Boost", color = Color(textColor.toULong()), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text("${coins.value} Coins", color = Color(secondaryColor.toULong()), fontSize = 14.sp)
    }
    if (picked.value.isNotEmpty() && !confirmed.value) {
        AlertDialog(
            onDismissRequest = { picked.value = "" },
            confirmButton = { TextButton(onClick = { confirmed.value = true }) { Text("⚡ Boost") } },
            dismissButton = { TextButton(onClick = { picked.value = "" }) { RewardSectionContent(Color(secondaryColor.toULong()), 4)(null) } },
            title = { Text("Channel Boost") },
            text = { Text(picked.value) }
        )
    }
}
