/*
 * When invoked, renders through ComposableCalls.call a single full-width line that quotes the
 * query's current value. The line has 16 dp padding and uses the secondary text colour at 13 sp.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.ui.theme.AppColors

// The group search's only item when nothing matched the query.
class QueryItemLambda(@JvmField val query: MutableState<Any?>, @JvmField val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        // Reading query.value during composition makes this item recompose whenever the query
        // changes.
        Text("\"${query.value}\" — koi group nahi mila", Modifier.fillMaxWidth().padding(16.dp), color = AppColors.textSecondary(), fontSize = 13.sp)
    }
}
