/*
 * Fills a group-info lazy list in a fixed order: a header item, then an admin menu or a leave item
 * depending on isAdmin, then a join item, one row per member, an item shown only to non-admins,
 * and a shared footer. Callbacks arrive as MutableState holders and pass straight into the item
 * lambdas. Each lambda is wrapped with a fixed integer key so composition can match it across
 * rebuilds.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.solrabex.data.GroupInfoResponse
import com.solrabex.data.GroupMember
import com.solrabex.viewmodel.ChatViewModel

class GroupInfoContent(
    val groupInfo: GroupInfoResponse,
    val listState: LazyListState,
    val actionsSlot: MutableState<*>,
    val viewModel: ChatViewModel,
    val groupName: String,
    val onEditClick: androidx.compose.runtime.MutableState<Any?>,
    val onInviteClick: androidx.compose.runtime.MutableState<Any?>,
    val onRemoveClick: androidx.compose.runtime.MutableState<Any?>,
    val onLeaveClick: androidx.compose.runtime.MutableState<Any?>,
    val pendingRequests: List<*>,
    val searchQuery: String,
    val onMemberClick: MutableState<*>,
    val onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(wg: LazyListScope) {
        wg.item(
            content = ComposableLambdas.lambdaInstance(
                383971177,
                ComposeSectionRenderer(groupInfo, listState, actionsSlot, 3),
                true,
            ),
        )
        // isAdmin is read again further down, and both reads must agree. So a non-admin gets both
        // the leave item and the closing item, while an admin gets neither.
        val admin = groupInfo.isAdmin
        if (admin) {
            wg.item(
                content = ComposableLambdas.lambdaInstance(
                    1847474820,
                    ChatMenuContent(viewModel, groupName, onEditClick, onInviteClick, onRemoveClick, onLeaveClick),
                    true,
                ),
            )
        } else {
            wg.item(
                content = ComposableLambdas.lambdaInstance(
                    1073427213,
                    StateItemContent(onLeaveClick, 2),
                    true,
                ),
            )
        }
        wg.item(
            content = ComposableLambdas.lambdaInstance(
                137229152,
                JoinItemPanel(4, groupInfo),
                true,
            ),
        )
        val items: List<GroupMember> = groupInfo.members
        val size = items.size
        val item = ItemLambda(25, MemberContentType, items)
        val itemContent = ComposableLambdas.lambdaInstance(
            -632812321,
            ItemContentLambda(items, pendingRequests, groupInfo, searchQuery, onMemberClick),
            true,
        )
        val intervalContent = wg
        // With a null key, member rows are identified by position. item supplies the content type
        // per index, and itemContent draws each row, which is also given the pending requests and
        // the search query.
        intervalContent.items(size, null, item, itemContent)
        if (!groupInfo.isAdmin) {
            intervalContent.item(
                content = ComposableLambdas.lambdaInstance(
                    2109924283,
                    MapCalculateRowsAndWeights(3, viewModel, onDismiss),
                    true,
                ),
            )
        }
        // The footer lambda comes from a shared singleton, so every rebuild appends the same
        // instance as the last item.
        intervalContent.item(content = GroupInfoSingletons.footerItem)
    }

}
