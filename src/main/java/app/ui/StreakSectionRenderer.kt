/*
 * Composable that draws one of four small pieces of UI from one shared state, chosen by variant.
 * The first two show a label switched by a Boolean, and the last two show a current or longest
 * streak number that falls back to 0 when the state holds null. Because the state's value is read
 * during composition, Compose redraws this whenever the value changes.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.StreakResponse

class StreakSectionRenderer(
    val accentColor: Color,
    val streakState: MutableState<*>,
    val variant: Int,
) {
    // Variants 0 and 1 read a Boolean from the state, 2 and 3 a StreakResponse.
    @Composable
    operator fun invoke() {
        // Any variant other than 0, 1 or 2, negatives included, takes the else branch and shows
        // the longest streak.
        when (variant) {
            0 -> {
                // The Boolean is read twice: true gives the first text in accentColor and false
                // gives the second in white. A value that is not a Boolean makes the cast throw.
                Text(
                    text = (if (streakState.value as Boolean) "Subscribe kiya - Confirm karo" else "Subscribe Karo"),
                    color = (if (streakState.value as Boolean) accentColor else Color.White)
                )
            }
            1 -> {
                // Only the text depends on the flag; the color and the 12sp size stay fixed.
                Text(
                    text = (if (streakState.value as Boolean) "\u2713 Copied" else "Copy Code"),
                    color = accentColor,
                    fontSize = 12.sp
                )
            }
            2 -> {
                // A 56sp glyph, the current streak number and a caption are stacked and centered,
                // 8dp apart, inside 32dp padding.
                Column(
                    modifier = Modifier.padding(32.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "\ud83d\udd25",
                        fontSize = 56.sp
                    )
                    // A null state shows "0" instead of throwing.
                    Text(
                        text = ((streakState.value as StreakResponse?)?.currentStreak ?: 0).toString(),
                        color = Color(0xFFFF6B00),
                        fontSize = 64.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Din ki Streak",
                        color = accentColor,
                        fontSize = 16.sp
                    )
                }
            }
            else -> {
                // Compact version with 16dp padding and items stacked from the top.
                Column(
                    modifier = Modifier.padding(16.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Uses the same null fallback as the current streak, with smaller fixed-color
                    // text.
                    Text(
                        text = ((streakState.value as StreakResponse?)?.longestStreak ?: 0).toString(),
                        color = Color(0xFFFFD700),
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Best Streak",
                        color = accentColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
