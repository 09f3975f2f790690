/*
 * Bundles many unrelated small actions into one no-argument callback, the branch chosen by kind.
 * Each branch casts receiver and argument to the types it expects, so a caller must pass the pair
 * that matches its kind or the cast fails. Most branches return Unit; kinds 0, 6, 9, 10, 11, 16,
 * 19 and the default return whatever their call or computation yields.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package app.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import androidx.compose.runtime.MutableState
import com.solrabex.MainActivity
import com.solrabex.data.ChatRoom
import com.solrabex.data.MatchData
import com.solrabex.data.ReferralResponse
import com.solrabex.data.VersionResponse
import com.solrabex.viewmodel.CallViewModel
import com.solrabex.viewmodel.ChatViewModel
import com.solrabex.viewmodel.GroupVoiceChatViewModel
import com.solrabex.viewmodel.MainViewModel

import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.writer
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig

import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

import org.webrtc.MediaConstraints

// Runs one of several small UI actions, selected by [kind], on [receiver] and [argument].
@Suppress("UNCHECKED_CAST")
class ViewModelActionCallback(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val constraints = argument as MediaConstraints
            // The result of runWithConstraints is returned as the callback's value.
            CallViewModel.runWithConstraints(receiver as CallViewModel, constraints)
        }

        1 -> {
            val vm = receiver as ChatViewModel
            val emoji = argument as String
            vm.reactToMessage(emoji)
            Unit
        }

        2 -> {
            val visible = argument as MutableState<Any?>
            val previous = receiver as () -> Any?
            visible.value = false
            // The visibility flag is cleared before the previous callback runs, so that callback
            // already sees the hidden state.
            previous()
            Unit
        }

        3 -> {
            val previous = receiver as () -> Any?
            val block = argument as () -> Any?
            previous()
            block()
            Unit
        }

        4 -> {
            val isConnecting = argument as MutableState<Any?>
            // The call is left only while the connecting state holds true; the state value must be
            // a Boolean.
            if (isConnecting.value as Boolean) {
                (receiver as GroupVoiceChatViewModel).leave()
            }
            Unit
        }

        5 -> {
            val vm = receiver as CallViewModel
            val chatRoom = argument as ChatRoom
            // The call always starts as a video call, addressed by the room's id and name.
            vm.startCall(chatRoom._id, chatRoom.name, "video")
            Unit
        }

        6 -> {
            val serializer = receiver as EnumValueSerializer
            val entries = serializer.values
            // The argument string names the descriptor, and its element count equals the number of
            // enum entries.
            val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(argument as String, entries.size)

            for (entry in entries) {
                // Each entry name is added in declaration order as a non-optional element.
                descriptor.addElement(entry.name, false)
            }

            descriptor
        }

        7 -> {
            val previous = argument as () -> Any?
            val onLeftGroup = IndexedAction(previous, 2)
            (receiver as ChatViewModel).leaveGroup(onLeftGroup)
            Unit
        }

        8 -> {
            val info = argument as VersionResponse
            val uri = Uri.parse(info.downloadUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val context = receiver as Context
            // Opens the download URL through an ACTION_VIEW intent; on Android, startActivity
            // throws ActivityNotFoundException when no app can handle it.
            context.startActivity(intent)
            Unit
        }

        9 -> {
            val http2 = receiver as Http2Connection
            val stream = argument as Http2Stream
            // Forwards a newly opened HTTP/2 stream to the connection's listener.
            http2.listener.onStream(stream)
        }

        10 -> {
            val updateCallback = argument as Ref.ObjectRef<*>
            val http2 = receiver as Http2Connection
            // The settings are read from the shared reference at call time, so the listener sees
            // the value stored there when this runs.
            http2.listener.onSettings(http2, updateCallback.element as okhttp3.internal.http2.Settings)
        }

        11 -> {
            // Builds the map from every accepted element name to its element index
            val indices = LinkedHashMap<String, Int>()
            val json = argument as Json
            val descriptor = receiver as SerialDescriptor
            val caseInsensitive =
                json.configuration.caseInsensitiveEnums && descriptor.kind == DescriptorKinds.ENUM

            val strategy = JsonNamesSupport.namingStrategy(json, descriptor)
            val count = descriptor.elementCount()

            for (i in 0 until count) {
                val selected: MutableList<JsonNames> = ArrayList()
                for (ann in descriptor.elementAnnotations(i)) {
                    if (ann is JsonNames) selected.add(ann)
                }
                // Alternative names count only when exactly one JsonNames annotation is
                // present; none or several give null.
                val names = selected.singleOrNull()?.names

                if (names != null) {
                    for (name in names) {
                        // In case-insensitive mode, e.g. the alternative name "Foo" is stored as
                        // "foo".
                        val key = if (caseInsensitive) name.lowercase() else name
                        JsonNamesSupport.putDeserializationName(indices, descriptor, key, i)
                    }
                }

                // The element's own name goes into the map lowercased in case-insensitive mode, or
                // as the naming strategy maps it; with neither, only alternative names are added.
                val defaultName = if (caseInsensitive) {
                    descriptor.elementName(i).lowercase()
                } else strategy?.serialNameForJson(descriptor, i, descriptor.elementName(i))

                if (defaultName != null) {
                    JsonNamesSupport.putDeserializationName(indices, descriptor, defaultName, i)
                }
            }

            // An empty map is replaced by the shared empty instance.
            if (indices.isEmpty()) emptyMap<String, Int>() else indices
        }

        12 -> {
            val uriString = receiver as String
            val uri = Uri.parse(uriString)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val context = argument as Context
            // Here the URI string is the receiver and the context is the argument, the reverse of
            // kind 8.
            context.startActivity(intent)
            Unit
        }

        13 -> {
            val counter = MainActivity.counter
            val prefs = receiver as SharedPreferences
            // The three pending referral keys are removed and the change is applied
            // asynchronously, then the pending state is reset to null.
            prefs.edit()
                .remove("pending_ref")
                .remove("pending_ref_coins")
                .remove("pending_ref_earned")
                .apply()
            val pending = argument as MutableState<Any?>
            pending.value = null
            Unit
        }

        14 -> {
            (receiver as (Any) -> Any?)(argument as Any)
            Unit
        }

        15 -> {
            val match = argument as MatchData
            (receiver as MainViewModel).confirmSubscribe(match.matchId)
            Unit
        }

        16 -> {
            val coroutineContext = receiver as CoroutineContext
            val content = argument as OutgoingContent
            // Starts a writer coroutine in the given context that streams the content into its
            // channel, and returns the readable side of that channel.
            GlobalScope.writer(coroutineContext) { (content as OutgoingContent.WriteChannelContent).writeTo(channel) }.channel
        }

        17 -> {
            val prefs = receiver as SharedPreferences
            // All stored preferences are cleared before the callback runs.
            prefs.edit().clear().apply()
            (argument as () -> Any?)()
            Unit
        }

        18 -> {
            val info = argument as ReferralResponse
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            val body =
                "YT-Booster se free subscribers pao! 🚀\n" +
                "Mere referral link se join karo aur +20 coins pao:\n" +
                info.referralLink
            sendIntent.putExtra(Intent.EXTRA_TEXT, body)

            // The text body ends with the referral link and is offered through the system chooser
            // titled "Share via".
            val chooser = Intent.createChooser(sendIntent, "Share via")
            val context = receiver as Context
            context.startActivity(chooser)
            Unit
        }

        19 -> {
            val baseValues = receiver as List<*>
            val url = argument as Url
            // Only the URL's encoded path is returned.
            url.encodedPath
        }

        else -> {
            // Any kind not listed above installs the extension factory with the given
            // configuration block.
            val factoryBlock = argument as Function1<Any?, Unit>
            (receiver as WebSocketExtensionFactory<Any?, *>).install(factoryBlock)
        }
    }
}
