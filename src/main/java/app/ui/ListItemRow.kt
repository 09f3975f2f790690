package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.ChatViewModel

// The rows of ChatLambda2's lists (kinds 0, 3: each shows its entry's text) and the grid's cell.

// Kind 0: a tap makes the entry the selected one and clears the other two states.
@Composable
fun LazyItemScope.ListItemRow(item: Any?, selected: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>) {
    Text(item.toString(), Modifier.fillMaxWidth().clickable {
        selected.value = item
        second.value = null
        third.value = null
    }.padding(12.dp), color = AppColors.text(), fontSize = 14.sp)
}

// Kind 3, empty list: the state's text in place of rows.
@Composable
fun LazyItemScope.EmptyListHeader(state: MutableState<Any?>) {
    Text(state.value?.toString() ?: "", Modifier.fillMaxWidth().padding(16.dp), color = AppColors.textSecondary(), fontSize = 13.sp)
}

// Kind 3: a tap picks the entry, then the list closes.
@Composable
fun LazyItemScope.ActionListRow(entry: Any?, onSelect: Function1<Any?, Unit>, onDismiss: Function0<Unit>) {
    Text(entry.toString(), Modifier.fillMaxWidth().clickable {
        onSelect(entry)
        onDismiss()
    }.padding(12.dp), color = AppColors.text(), fontSize = 14.sp)
}

// The grid's cell: the entry's wallpaper tile (GradientItemRenderer); label is the chat's id.
@Suppress("UNCHECKED_CAST")
@Composable
fun LazyGridItemScope.GridItemCell(item: Any?, viewModel: ChatViewModel, label: String, onClick: Function0<Unit>) =
    GradientItemRenderer(listOf(item as Triple<String, List<Color>, String>), viewModel, label, onClick)(this, 0)
