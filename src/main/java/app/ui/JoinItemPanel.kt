/*
 * Draws the heading above a group's member rows, with the member count in secondary text colour.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.GroupInfoResponse
import com.solrabex.ui.theme.AppColors

/** Group info's item above the member rows (kind 4): the members heading with their count. */
class JoinItemPanel(private val kind: Int, private val groupInfo: GroupInfoResponse) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        // The count comes from the size of the members list, so five members read "Members (5)".
        Text("Members (${groupInfo.members.size})", Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppColors.textSecondary(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}
