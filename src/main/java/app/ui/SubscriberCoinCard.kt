package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.viewmodel.MainViewModel

/**
 * One plan of the coin plan picker: amount, badge, cost and "Buy". The button works only when the
 * balance covers the cost and no purchase is running (processing holds true meanwhile).
 */
@Suppress("UNCHECKED_CAST")
fun SubscriberCoinCard(
    affordable: Boolean,
    viewModel: MainViewModel,
    cost: Int,
    amount: Int,
    accentColor: Long,
    badge: String,
    processing: MutableState<Any?>,
    isDark: MutableState<Boolean>,
    message: MutableState<String>,
): (Any?, Any?, Any?) -> Unit = { _, composer, _ ->
    // The Card's content (scope, composer, flags), a plain function: a ComposableLambda is no Kotlin lambda of arity 3.
    ComposableCalls.call(composer as Composer) {
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                if (badge.isNotEmpty()) {
                    Text(badge, color = Color(0xFFFF9800), fontSize = 10.sp, fontWeight = FontWeight.Bold)
                }
                Text("$amount Subscribers", color = if (isDark.value) Color.White else Color.Black,
                    fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text("$cost Coins", color = Color(0xFFFFD700), fontSize = 12.sp)
            }
            Button(
                onClick = remember(viewModel, cost, processing, message) {
                    ChatRoomAction(viewModel, cost, processing, message as MutableState<Any?>)
                },
                enabled = affordable && processing.value != true,
                colors = ButtonDefaults.buttonColors(containerColor = Color(accentColor)),
            ) {
                Text(if (affordable) "Buy" else "Coins kam hain", fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
