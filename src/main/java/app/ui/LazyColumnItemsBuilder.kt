/*
 * Fills the lazy list with one ResultItem for each element of itemsState's current list. Every
 * item gets the same three Long values, the scope, the query and the shared states.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LazyColumnItemsBuilder(
    private val itemsState: MutableState<List<*>>,
    private val inputLong1: Long,
    private val inputLong2: Long,
    private val inputLong3: Long,
    private val scope: CoroutineScope,
    private val selectedState: MutableState<Any?>,
    private val query: String,
    private val loadingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val visibleState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The list is read once per invocation. itemsState itself is also passed to every
        // ResultItem, along with the other shared states.
        val list = itemsState.value
        listScope.items(list) { item ->
            ResultItem(
                item,
                inputLong1,
                inputLong2,
                inputLong3,
                scope,
                selectedState,
                query,
                loadingState,
                itemsState,
                errorState,
                visibleState,
            )
        }
    }
}
