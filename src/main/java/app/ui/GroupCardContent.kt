/*
 * Renders one of two card bodies, chosen by kind. The secondary constructors pack each case's
 * arguments into the shared subject, first, second, third and state slots. Kind 0 shows a group
 * search result: name, optional description, member count, a dismiss button and, for non-members,
 * Join; tapping the card calls the select callback. Kind 1 shows an Add Member search field and
 * its results list, both driven by UserSearchHandler over the query and results states, plus a
 * button that writes false into the dialog state.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.GroupSearchResult
import com.solrabex.ui.theme.AppColors
import com.solrabex.viewmodel.ChatViewModel

/**
 * The bodies of ChatContentLambda2's two cards: kind 0 a found group (a tap selects it, Join joins it),
 * kind 1 the group's "Add Member" search (a found user is invited).
 */
class GroupCardContent private constructor(
    @JvmField val kind: Int,
    @JvmField val subject: Any,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val state: MutableState<Any?>
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Kind 0 slots: first holds the select callback, second the dismiss callback and third the
     * join action.
     */
    constructor(group: GroupSearchResult, onSelect: Function1<*, *>, onDismiss: Function0<*>, onAction: Function1<*, *>, state: MutableState<Any?>) :
        this(0, group, onSelect, onDismiss, onAction, state)

    /**
     * Kind 1 reorders its arguments: second holds the query, third the results, and state the
     * dialog flag.
     */
    constructor(viewModel: ChatViewModel, groupId: String, dialogState: MutableState<Any?>, queryState: MutableState<Any?>, resultsState: MutableState<Any?>) :
        this(1, viewModel, groupId, queryState, resultsState, dialogState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = ComposableCalls.call(composer) {
        if (kind == 0) {
            val group = subject as GroupSearchResult
            // The select callback receives the group itself; because clickable comes before
            // padding, the padding is part of the tap area.
            Column(Modifier.fillMaxWidth().clickable { (first as (Any?) -> Any?)(group) }.padding(16.dp)) {
                Text(group.name, color = AppColors.text(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // An empty description is skipped, not shown as a blank line.
                if (group.description.isNotEmpty()) Text(group.description, color = AppColors.textSecondary(), fontSize = 12.sp)
                Text("${group.memberCount} members", color = AppColors.textSecondary(), fontSize = 12.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { (second as () -> Any?)() }) { ComposeLambdaSwitch(4).invoke(this, currentComposer, 0) }
                    // Only non-members get a Join button.
                    if (!group.isMember) TextButton(onClick = { (third as (Any?) -> Any?)(group) }) { Text("Join", color = AppColors.Accent) }
                }
            }
        } else {
            val viewModel = subject as ChatViewModel
            val query = second as MutableState<Any?>
            val results = third as MutableState<Any?>
            // The card is ChatTheme.cardColor, dark in both themes: its text is the dark theme's.
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text("Add Member", color = AppColors.text(true), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Typing searches (two characters or more); a found user's row invites them
                OutlinedTextField(query.value as String? ?: "", UserSearchHandler(viewModel, query, results),
                    Modifier.fillMaxWidth(), placeholder = { ChatScreenLambda(29).invoke(currentComposer, 0) }, singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(focusedTextColor = AppColors.text(true), unfocusedTextColor = AppColors.text(true)))
                // The list is capped at 240 dp, so a long result list scrolls inside the card
                // instead of growing it.
                LazyColumn(Modifier.heightIn(max = 240.dp), content = UserSearchHandler(results, viewModel, query, state))
                // Only the dialog state changes; the query and results keep their values.
                TextButton(onClick = { state.value = false }) { ComposeLambdaSwitch(12).invoke(this, currentComposer, 0) }
            }
        }
    }
}
