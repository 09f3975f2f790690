/*
 * Draws one of ten small text blocks for reward, boost and queue screens, picked by caseIndex and
 * mostly tinted with the given color. One callable class serves as many composable content
 * lambdas. Cases 0 to 2 cast their argument to LazyItemScope; the rest ignore it.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class RewardSectionContent(private val color: Color, private val caseIndex: Int) :
    @Composable (Any?) -> Unit {
    @Composable
    public override fun invoke(p1: Any?) {
        // Any caseIndex outside 0 to 8, including negatives, falls through to the else branch.
        when (caseIndex) {
            0 -> {
                // The cast fails if the caller passes anything but a LazyItemScope, null included;
                // the bound value itself is never used.
                val `$this$item`: LazyItemScope = p1 as LazyItemScope
                Text("Boost Duration Choose Karo", color = color, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            1 -> {
                val `$this$item`: LazyItemScope = p1 as LazyItemScope
                Spacer(Modifier.height(4.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = MaterialIcons.rowAlignment) {
                    // The icon tint is a fixed gold and does not follow the color parameter.
                    Icon(FontSizes.boostIcon(), null, Modifier.size(18.dp), tint = Color(0xFFFFD700))
                    Text("Currently Boosted Channels", color = color, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
            2 -> {
                val `$this$item`: LazyItemScope = p1 as LazyItemScope
                // Padding is 0 dp horizontally and 12 dp vertically.
                Text("No users found", modifier = Modifier.padding(0.dp, 12.dp), color = color, fontSize = 13.sp)
            }
            3 -> {
                // Cases 3 to 7 never read p1, so any argument, including null, works.
                Text("Leave", color = color, fontSize = 12.sp)
            }
            4 -> {
                Text("Cancel", color = color)
            }
            5 -> {
                Text("Leave Queue", color = color)
            }
            6 -> {
                Text("Cancel", color = color)
            }
            7 -> {
                Text("Skip / Cancel", color = color, fontSize = 12.sp)
            }
            8 -> {
                Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = MaterialIcons.columnAlignment) {
                    // The heading uses fixed gold and the last bullet fixed green, while the two
                    // middle bullets use the passed color.
                    Text("Dost ko invite karo \uD83D\uDE80", color = Color(0xFFFFD700), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    // The coin amounts are literal text and are not computed from any value.
                    Text("• Tumhe milega: +20 Coins", color = color, fontSize = 14.sp)
                    Text("• Dost ko milega: +20 Coins", color = color, fontSize = 14.sp)
                    Text("• Jitne dost, utne coins!", color = Color(0xFF4CAF50), fontSize = 13.sp)
                }
            }
            else -> {
                // Handles caseIndex 9 and every other value not matched above.
                Column(modifier = Modifier.padding(16.dp).fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = MaterialIcons.alternateColumnAlignment) {
                    Text("+2", color = Color(0xFF4CAF50), fontSize = 28.sp, fontWeight = FontWeight.Bold)
                    Text("Daily Coins", color = color, fontSize = 12.sp, textAlign = ComposeFunction(3))
                }
            }
        }
    }
}
