package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.solrabex.data.GroupInfoResponse
import com.solrabex.data.PromoVideo
import com.solrabex.ui.theme.AppColors

/**
 * Section bodies, kind picks: 3 is group info's first item, the group's picture, name, description
 * and member count, with a close button that clears the panel's open flag. Where LocalGroupEdit gives an
 * action, a tap on the picture runs it with true and a tap on the name with false.
 */
class ComposeSectionRenderer private constructor(
    private val kind: Int,
    private val subject: Any,
    private val listState: LazyListState?,
    private val openState: MutableState<*>?,
) : Function3<Any?, Composer, Int, Unit> {

    // listState is the group info list's own state, kept with the section that heads it.
    constructor(groupInfo: GroupInfoResponse, listState: LazyListState, openState: MutableState<*>, kind: Int) :
        this(kind, groupInfo, listState, openState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        val info = subject as GroupInfoResponse
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            val edit = LocalGroupEdit.current
            Box(Modifier.size(56.dp).clip(CircleShape).background(AppColors.Accent).clickable(edit != null) { edit?.invoke(true) },
                contentAlignment = Alignment.Center) {
                if (info.room.pic.isNotEmpty()) {
                    AsyncImage(model = info.room.pic, contentDescription = null, modifier = Modifier.fillMaxSize().clip(CircleShape))
                } else {
                    Icon(ExtraImageVectors.group(), null, Modifier.size(28.dp), tint = Color.White)
                }
            }
            Column(Modifier.weight(1f).clickable(edit != null) { edit?.invoke(false) }) {
                Text(info.room.name, color = AppColors.text(), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                if (info.room.description.isNotEmpty()) Text(info.room.description, color = AppColors.textSecondary(), fontSize = 12.sp)
                Text("${info.members.size} members", color = AppColors.textSecondary(), fontSize = 12.sp)
            }
            IconButton(onClick = { (openState as MutableState<Any?>).value = false }) {
                Icon(Icons.Default.Close, "Close", tint = AppColors.text())
            }
        }
    }
}

/** Kind 2: the claim button's label on a watched promo video, its reward. */
fun ComposeSectionRenderer(kind: Int, video: PromoVideo): @Composable RowScope.() -> Unit = {
    Text("+" + video.coinsReward + " coins", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

/** The group info header's edit taps (true: the picture, false: the name), given to those who may edit. */
val LocalGroupEdit = staticCompositionLocalOf<((Boolean) -> Unit)?> { null }
