/*
 * Draws the matched queue state as a full-width card with 16dp rounded corners and a background
 * taken from the theme for dark or light mode. The match, the state, the view model, the context,
 * a remembered pressed flag and the theme text colors go to MatchCard, which fills the card.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.MainViewModel
import com.solrabex.viewmodel.QueueState

@Composable
fun MatchedStateCard(
    matched: QueueState.Matched,
    viewModel: MainViewModel,
    isDark: Boolean
) {
    val context = LocalContext.current
    val match = matched.match
    // Remembered, so the flag starts false and keeps its value across recompositions; the only
    // place it is passed here is MatchCard.
    val pressed = remember { mutableStateOf<Boolean>(false) }

    val cardBg = AppColors.card(isDark)
    val textPrimary = AppColors.text(isDark)
    val textSecondary = AppColors.textSecondary(isDark)

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardBg)
    ) {
        MatchCard(match, textPrimary, matched, isDark, context, viewModel, pressed, textSecondary)
    }
}
