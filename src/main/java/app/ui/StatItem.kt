/*
 * Draws one statistic as a centred column: the value in bold 18sp text in the caller's colour,
 * with the label beneath in 11sp text in the theme's secondary text colour.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.solrabex.ui.theme.AppColors

/** One figure of the profile's "Subscriber Stats": the value over its label. */
@Composable
fun StatItem(label: String, value: String, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // Centred alignment keeps a label that wraps onto several lines beneath the value.
        Text(label, color = AppColors.textSecondary(), fontSize = 11.sp, textAlign = TextAlign.Center)
    }
}
