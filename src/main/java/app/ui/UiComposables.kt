package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatRequest
import com.solrabex.ui.theme.AppColors

object UiComposables {
    @JvmStatic
    fun rememberLambda(composer: Composer, key: Int, block: Any): ComposableLambda = androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    // A pending chat request: who sent it, accept or decline; onDismiss closes it without an answer.
    @JvmStatic
    fun ChatRequestCard(request: ChatRequest, onAccept: Function0<*>, onDecline: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(request.fromName, color = AppColors.text(), fontWeight = FontWeight.Bold, fontSize = 16.sp)
                Text("Chat karna chahta hai", color = AppColors.textSecondary(), fontSize = 13.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("✓", Modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFF4CAF50)).clickable { onAccept.invoke() }
                        .padding(horizontal = 16.dp, vertical = 8.dp), color = Color.White, fontWeight = FontWeight.Bold)
                    Text("✕", Modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFF2A1A1A)).clickable { onDecline.invoke() }
                        .padding(horizontal = 16.dp, vertical = 8.dp), color = Color(0xFFFF6B6B))
                }
            }
        }
}
