/*
 * Fills the chat screen's lazy list from caller-owned state: an optional request row, a header,
 * two reward sections around the boost tiers, then either an empty state or one row per entry, and
 * a footer. The class is itself the list-building lambda. Each run of invoke reads the current
 * query and entries values and adds the items in exactly this order.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class ChatListContent(private val query: MutableState<String>, private val focusState: MutableState<Boolean>, private val scrollPosition: Long, private val selectedTier: MutableState<Int>, private val balance: Long, private val pendingCoins: Long, private val showDialog: MutableState<Boolean>, private val dialogMessage: MutableState<String>, private val scope: CoroutineScope, private val tierName: String, private val dismissAction: MutableState<Boolean>, private val listEntries: MutableState<List<*>>) : Function1<LazyListScope, Unit> {
    override operator fun invoke(listScope: LazyListScope) {
        // The request row is added only when the query is non-empty at the moment the list is
        // built.
        if (query.value.length > 0) { listScope.item { RequestListContent(focusState as MutableState<Any?>, query as MutableState<Any?>, 0)(this, currentComposer, 0) } }
        listScope.item { ChatHeaderContent(scrollPosition, selectedTier, balance, pendingCoins, showDialog, dialogMessage) }
        listScope.item { RewardSectionContent(Color(balance.toULong()), 0)(this) }
        // Each tier is a triple of a short key, an integer and a display label; the tier row count
        // comes from this list's size.
        val list = listOf(Triple("2h", 20, "2 Ghante"), Triple("6h", 35, "6 Ghante"), Triple("12h", 60, "12 Ghante"), Triple("24h", 100, "24 Ghante (1 Din)"))
        // remember runs inside each tier row, so every row keeps its own state slot that starts at
        // null and lasts across that row's recompositions.
        listScope.items(list.size) { tier -> BoostTierItem(list, scope, selectedTier, tierName, remember { mutableStateOf<Any?>(null) }, focusState as MutableState<Any?>, dismissAction as MutableState<Any?>, dismissAction as MutableState<Any?>, showDialog as MutableState<Any?>, dialogMessage as MutableState<Any?>, Color(balance.toULong()), Color(pendingCoins.toULong()))(this, tier) }
        listScope.item { RewardSectionContent(Color(balance.toULong()), 1)(this) }
        // Entries are read once per build: an empty list gives one empty-state row, otherwise
        // there is one row per entry index.
        if (listEntries.value.isEmpty()) listScope.item { EmptyStateContent(scrollPosition, pendingCoins) }
        else listScope.items(listEntries.value.size) { entry -> LazyListItemContent(listEntries.value as List<Any>, Color(scrollPosition.toULong()), Color(balance.toULong()), Color(pendingCoins.toULong()), 1)(this, entry, currentComposer, 0) }
        listScope.item { ChatFooter() }
    }
}
