package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solrabex.data.PromoVideo

/** Kind 2: the claim button's label on a watched promo video, its reward. */
fun ComposeSectionRenderer(kind: Int, video: PromoVideo): @Composable RowScope.() -> Unit = {
    Text("+" + video.coinsReward + " coins", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}
