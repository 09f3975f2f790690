/*
 * Renders one search result row per index. The list entry is read by index, drawn as two lines of
 * text, and stored in the shared selection state when tapped.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.GroupSearchResult
import com.solrabex.ui.theme.AppColors

// One group of the group search: name and member count; a tap selects it.
class ListItemLambda(@JvmField val list: List<*>, @JvmField val selected: MutableState<Any?>, @JvmField val kind: Int) :
    Function4<Any?, Int, Composer, Int, Unit> {
    /**
     * The scope and changed arguments are not used; the whole row is composed inside
     * ComposableCalls.call on the given composer.
     */
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        // The entry must be a GroupSearchResult, or the cast throws.
        val group = list[index] as GroupSearchResult
        // Padding comes after clickable, so the 12 dp margin is part of the tap target. A tap
        // stores the whole result object, not its name.
        Column(Modifier.fillMaxWidth().clickable { selected.value = group }.padding(12.dp)) {
            Text(group.name, color = AppColors.text(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // The count is shown as a plain number, so 1 is shown as "1 members".
            Text("${group.memberCount} members", color = AppColors.textSecondary(), fontSize = 12.sp)
        }
    }
}
