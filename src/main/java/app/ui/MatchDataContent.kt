package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.MatchData

/** Kind 1: on a queue match, the partner's channel marked done once the partner has confirmed. */
class MatchDataContent(val match: MatchData, val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        Text("✅ ${match.channelName}", Modifier.padding(12.dp), color = Color(0xFF4CAF50), fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}
