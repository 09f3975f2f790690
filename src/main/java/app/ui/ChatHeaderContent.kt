package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The boost page's head: the coins to spend. The page shows the confirmation of the picked tier
// ([picked]) itself, outside the list, and boosts once [confirmed] is set.
@Composable
fun ChatHeaderContent(cardColor: Long, coins: MutableState<Int>, textColor: Long, secondaryColor: Long,
                      confirmed: MutableState<Boolean>, picked: MutableState<String>) {
    Column(Modifier.fillMaxWidth().background(Color(cardColor.toULong()), RoundedCornerShape(14.dp)).padding(16.dp)) {
        Text("${coins.value} Coins", color = Color(secondaryColor.toULong()), fontSize = 14.sp)
    }
}
