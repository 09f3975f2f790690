/*
 * Draws one transaction row: a rounded badge with an arrow, then the amount, description and
 * timestamp stacked in a column that takes the spare width, and the title at the end. The
 * direction flag picks the arrow and, with the highlight flag, the badge color. The highlight flag
 * also picks the theme text colors. The composable body is kept in a field and runs through the
 * runtime bridge with the caller's composer and change flags.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.TransactionData
import com.solrabex.ui.theme.AppColors

class TransactionRowContent(
    val isIncoming: Boolean,
    val isHighlighted: Boolean,
    val title: String,
    val arrowColor: Color,
    val amountText: String,
    val transaction: TransactionData,
    val timestampText: String
) : Function3<ColumnScope, Composer, Int, Unit> {
    private val content: @Composable ColumnScope.() -> Unit = {
        val arrow = if (isIncoming) "\u2191" else "\u2193"
        val bgColor = Color(
            if (isIncoming) {
                // LayoutDirection and highlight together pick one of four ARGB values for the badge.
                if (isHighlighted) 4279904794L else 4293457385L
            } else {
                // Outgoing rows take one of these two values, and the highlight flag chooses
                // which.
                if (isHighlighted) 4280949274L else 4294962158L
            }
        )

        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 40dp square with 10dp corners keeps the badge the same size in every row
            // whatever the arrow glyph measures.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(bgColor, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = arrow,
                    color = arrowColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The 12dp spacer separates the badge from the text column.
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column all width left after the badge, spacer and title, which
            // pushes the title to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // isHighlighted is passed where the matched card passes its dark-theme flag, so
                // highlighted rows take the dark-mode text color.
                Text(
                    text = amountText,
                    color = AppColors.text(isHighlighted),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                // maxLines 1 cuts a long description to a single line.
                Text(
                    text = transaction.description,
                    color = AppColors.textSecondary(isHighlighted),
                    fontSize = 12.sp,
                    maxLines = 1
                )
                // The secondary color at 60% alpha makes the timestamp fainter than the
                // description above it.
                Text(
                    text = timestampText,
                    color = AppColors.textSecondary(isHighlighted).copy(alpha = 0.6f),
                    fontSize = 11.sp
                )
            }
            // The title uses the arrow color, so it matches the badge arrow, and the weighted
            // column keeps it at the row's end edge.
            Text(
                text = title,
                color = arrowColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Runs the composable body with the caller's composer and change flags.
        ComposeRuntimeAccess.materialize(content, columnScope, composer, changed)
    }
}
