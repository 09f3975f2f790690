package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solrabex.data.FriendUser

object FriendItemComposables {
    /**
     * One friend's card: FriendCardContent (avatar, name, coins, and Remove for a friend or Add for the
     * others) on a card of the first packed colour; the other two colour the name and the coins line.
     * A muted card is dimmed.
     */
    @JvmStatic
    fun FriendItem(user: FriendUser, isFriend: Boolean, cardColor: Long, nameColor: Long, coinsColor: Long, isMuted: Boolean,
        onRemove: Function0<*>, onAdd: Function0<*>, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        Card(Modifier.fillMaxWidth().alpha(if (isMuted) 0.5f else 1f), shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color(cardColor.toULong()))) {
            FriendCardContent(user, isFriend, { onRemove.invoke() }, { onAdd.invoke() }, nameColor, coinsColor).invoke(this, currentComposer, 0)
        }
    }
}
