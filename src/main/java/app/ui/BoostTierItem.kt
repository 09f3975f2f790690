/*
 * Draws one lazy-list row for the boost tier at a given index. The row shows the tier's label and
 * coin cost, and it can be tapped only while the shared coin balance covers that cost. Each tier
 * is a triple of id, cost and label. The balance is read from a MutableState on every composition,
 * so a balance change redraws the row in its enabled or disabled look. A tap does no work of its
 * own: it writes the tier id into pendingAction and the label into onBoostClick.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the tier list and the shared state holders, and invoke runs once per list position. Every
 * row writes to the same holders, so the most recent tap overwrites the values left by an earlier
 * one.
 */
class BoostTierItem(
    private val tiers: List<Triple<String, Int, String>>,
    private val scope: CoroutineScope,
    private val coinBalance: MutableState<Int>,
    private val tierName: String,
    private val onBoostClick: MutableState<Any?>,
    private val onCancelClick: MutableState<Any?>,
    private val boostAction: MutableState<Any?>,
    private val dismissAction: MutableState<Any?>,
    private val confirmAction: MutableState<Any?>,
    private val pendingAction: MutableState<Any?>,
    private val highlightColor: Color,
    private val dimColor: Color
) {

    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int
    ) {
        // index must lie within tiers.size, or tiers[index] throws IndexOutOfBoundsException.
        val tier = tiers[index]
        val tierId = tier.first
        val cost = tier.second
        val methodRef = tier.third
        // An equal balance is enough. For cost 50, a balance of 50 enables the row, while 49
        // disables it and shows "Need 50 coins (you have 49)".
        val hasEnoughCoins = coinBalance.value >= cost

        // Enabled rows get a translucent two-colour gradient and disabled rows an opaque dark one.
        // The same flag picks every colour further down.
        val brush = if (hasEnoughCoins) {
            Brush.linearGradient(
                listOf(
                    Color(0xFF7B2FF7).copy(alpha = 0.15f),
                    Color(0xFF4A1A8A).copy(alpha = 0.1f)
                )
            )
        } else {
            Brush.linearGradient(listOf(Color(0xFF2A2A2A), Color(0xFF1A1A1A)))
        }

        // Keyed on scope, tierId and methodRef, so the lambda is rebuilt when the row is reused
        // for another tier and keeps its identity otherwise. scope serves only as a key and is not
        // used inside the lambda.
        val onClickCallback = remember(scope, tierId, methodRef) {
            {
                // Both holders are set in the same call: the tier id goes to pendingAction first,
                // then the label goes to onBoostClick.
                pendingAction.value = tierId as Any?
                onBoostClick.value = methodRef as Any?
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(brush)
                .clickable(enabled = hasEnoughCoins, onClick = onClickCallback)
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(
                            if (hasEnoughCoins) Color(0xFF7B2FF7).copy(alpha = 0.2f) else Color(0xFF333333)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.FlashOn,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = if (hasEnoughCoins) Color(0xFF7B2FF7) else Color(0xFF666666)
                    )
                }

                // weight(1f) gives this text column whatever width remains between the fixed 44 dp
                // icon circle and the cost column.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = methodRef,
                        color = if (hasEnoughCoins) highlightColor else Color(0xFF666666),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The shortfall text reads coinBalance at composition, so the shown balance
                    // follows every change to that state.
                    Text(
                        text = if (hasEnoughCoins) "Tap to boost" else "Need $cost coins (you have ${coinBalance.value})",
                        color = if (hasEnoughCoins) dimColor else Color(0xFF555555),
                        fontSize = 12.sp
                    )
                }

                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = cost.toString(),
                        color = if (hasEnoughCoins) Color(0xFFFFD700) else Color(0xFF555555),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "coins",
                        color = dimColor,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
