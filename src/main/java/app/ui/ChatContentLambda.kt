/*
 * Runs one of several three-argument behaviours through a single Function3 object, with the branch
 * fixed by switchId at construction. The fields primary and secondary hold the values each branch
 * captured and are cast to the types that branch expects, so a mismatched pairing throws
 * ClassCastException when invoke runs. Branches 1, 3 and 4 build Compose UI: they treat v1 as the
 * receiver scope and pass v2 and v3 to runComposable, which casts v2 to a Composer. Branch 2
 * forwards a picked file to the chat view model. Branch 0 and the fallback take a Throwable and a
 * CoroutineContext and either hand a dropped element to a callback or release a Mutex.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solrabex.data.ChatRoom
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

// Shared implementation of several three-argument lambdas; switchId selects which one runs.
internal class ChatContentLambda(
    private val switchId: Int,
    private val primary: Any,
    private val secondary: Any
) : Function3<Any?, Any?, Any?, Any> {
    
    /**
     * Branches 1 to 4 end with an explicit Unit, so that value is what invoke returns for them.
     */
    override fun invoke(v1: Any?, v2: Any?, v3: Any?): Any {
        // Any switchId other than 0 to 4 falls through to the else branch, which requires primary
        // to be a Mutex.
        return when(switchId) {
            // Here secondary is the dropped element and primary the callback that receives it,
            // while v3 supplies the CoroutineContext that is passed along.
            0 -> {
                val arg1 = secondary
                val error = v1 as Throwable
                val arg2 = v2
                val context = v3 as CoroutineContext
                // The element that a cancelled receive drops goes to the channel's callback.
                @Suppress("UNCHECKED_CAST")
                ComposeRuntimeAccess.callUndeliveredElement(primary as Function1<Any?, Unit>, arg1, context)
            }
            1 -> {
                // Content of the group invite link card
                val scope = v1 as ColumnScope
                @Suppress("UNCHECKED_CAST")
                val inviteLink = primary as MutableState<String>
                val context = secondary as Context
                // The Column content runs with the ColumnScope taken from v1, and v2 and v3 are
                // the composer and change flags supplied by the caller.
                runComposable<ColumnScope>({
                    Column(Modifier.padding(16.dp)) {
                        Text("🔗 Group Invite Link", color = TextPrimary, fontWeight = FontWeight.Bold,
                            fontSize = 16.sp)
                        Spacer(Modifier.height(12.dp))
                        Box(Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(DarkBg)
                            .padding(12.dp)) {
                            // Reading inviteLink.value during composition makes this Text
                            // recompose whenever the state's value changes.
                            Text(inviteLink.value, color = Color(0xFF29B6F6),
                                fontSize = 12.sp)
                        }
                        Spacer(Modifier.height(12.dp))
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Keying remember on context and inviteLink keeps one handler across
                            // recompositions and builds a new one only when a key changes;
                            // selector 0 goes to the Copy button and 1 to Share.
                            val onCopy = remember(context, inviteLink) { InviteLinkAction(context, inviteLink, 0) }
                            // Giving both buttons weight(1f) splits the row width equally after
                            // the 8dp gap.
                            Button(onCopy, Modifier.weight(1f),
                                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)) { Text("Copy") }
                            val onShare = remember(context, inviteLink) { InviteLinkAction(context, inviteLink, 1) }
                            Button(onShare, Modifier.weight(1f),
                                colors = ButtonDefaults.buttonColors(containerColor = DarkBg)) { Text("Share") }
                        }
                    }
                }, scope, v2, v3)
                Unit
            }
            3 -> {
                // Leave button of the group settings list
                val actionScope = v1 as LazyItemScope
                // primary must be a ChatViewModel and secondary the leave callback, because both
                // are handed to ChatAction.
                val vm = primary as ChatViewModel
                @Suppress("UNCHECKED_CAST")
                val onLeave = secondary as Function0<Unit>
                runComposable<LazyItemScope>({
                    Spacer(Modifier.height(16.dp))
                    // ChatAction with selector 7 wraps the view model and the callback, and it is
                    // rebuilt only if one of them changes.
                    val onLeaveClick = remember(vm, onLeave) { ChatAction(7, vm, onLeave) }
                    // clickable is applied before padding, so the 16dp padding area also takes
                    // taps.
                    Row(Modifier.fillMaxWidth().clickable(onClick = onLeaveClick).padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.ExitToApp, null, Modifier.size(22.dp), tint = Color(0xFFFF6B6B))
                        Text("Leave Group", color = Color(0xFFFF6B6B), fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
                    }
                }, actionScope, v2, v3)
                Unit
            }
            4 -> {
                // Invite members item of the voice chat's list
                val actionScope = v1 as LazyItemScope
                // The group name comes in as secondary and, like the view model, is captured into
                // the click handler.
                val vm = primary as GroupVoiceChatViewModel
                val groupName = secondary as String
                runComposable<LazyItemScope>({
                    // Context is read from the composition local here rather than captured at
                    // construction.
                    val context = LocalContext.current
                    // ActionLambda with selector 11 is rebuilt only when vm, groupName or context
                    // changes.
                    val onInviteClick = remember(vm, groupName, context) { ActionLambda(vm, groupName, context, 11) }
                    Row(Modifier.fillMaxWidth().clickable { onInviteClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // This is a 46dp circle with a 22dp icon centred inside it.
                        Box(Modifier.size(46.dp).clip(CircleShape).background(Color(0xFF1A1A2E)),
                            contentAlignment = Alignment.Center) {
                            Icon(Icons.Default.Share, null, Modifier.size(22.dp), tint=Color(0xFF666666))
                        }
                        // weight(1f) gives this text column the width left after the 46dp circle,
                        // the 18dp trailing icon and two 14dp gaps.
                        Column(Modifier.weight(1f)) {
                            Text("Invite Members", color=Color(0xFF9E9E9E), fontSize=15.sp)
                            Text("Link share karo", color=Color(0xFF555555), fontSize=11.sp)
                        }
                        Icon(Icons.Default.Link, null, Modifier.size(18.dp), tint=Color(0xFF555555))
                    }
                }, actionScope, v2, v3)
                Unit
            }
            2 -> {
                // Sends a picked file to the chat room
                val uri = v1 as Uri
                // Unlike the UI branches, all three arguments here are plain data: the URI, the
                // MIME type and the display name, in that order.
                val mimeType = v2 as String
                val displayName = v3 as String
                // The room id comes from the ChatRoom captured as secondary when this object was
                // created.
                val roomId = (secondary as ChatRoom).get_id()
                (primary as ChatViewModel).sendFile(roomId, uri, mimeType, displayName)
                Unit
            }
            else -> {
                // secondary is the owner token for unlock, and kotlinx Mutex throws
                // IllegalStateException if that owner does not hold the lock.
                val error = v1 as Throwable
                val context = v3 as CoroutineContext
                (primary as Mutex).unlock(secondary)
            }
        }
    }
}

// Runs a composable lambda with the composer and change flags passed to this function object.
// (A ComposableLambda is no Kotlin lambda of arity 3: it runs inside a composable call.)
private fun <S> runComposable(content: @Composable S.() -> Unit, scope: S, composer: Any?, changed: Any?) {
    // The content runs on the given scope inside ComposableCalls.call, and the changed flags are
    // not passed on.
    ComposableCalls.call(composer as Composer) { scope.content() }
}
