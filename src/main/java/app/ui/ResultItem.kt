package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

// One search result of LazyColumnItemsBuilder: the item in the card and text colours; the selected one
// in the accent colour. A tap selects it.
@Composable
fun ResultItem(
    item: Any?, cardColor: Long, textColor: Long, accentColor: Long, scope: CoroutineScope, selected: MutableState<Any?>,
    query: String, loading: MutableState<Any?>, items: MutableState<List<*>>, error: MutableState<Any?>, visible: MutableState<Any?>,
) {
    Text(item.toString(), Modifier.fillMaxWidth().background(Color(cardColor.toULong())).clickable { selected.value = item }.padding(12.dp),
        color = Color((if (selected.value == item) accentColor else textColor).toULong()), fontSize = 14.sp)
}
