/*
 * Draws the two call screens from CallViewModel's state flows. Each private screen collects the
 * flows it shows and recomposes when they change. Taps go back to the view model as calls such as
 * declineCall, acceptCall, toggleMute and endCall. Decline and End then also run the screen's
 * callback. The public entries pass the caller's composer and a drawing lambda to
 * ComposableCalls.call. For video calls, two AndroidViews host SurfaceViewRenderers, and
 * SurfaceBinder creates and updates them with kinds 0 to 3.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.ScreenShare
import androidx.compose.material.icons.filled.StopScreenShare
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.solrabex.viewmodel.CallState
import com.solrabex.viewmodel.CallViewModel
import org.webrtc.SurfaceViewRenderer

/**
 * The call overlays that AppContentLambda draws over the app: IncomingCallScreen while a call rings
 * (accept runs through [withPermissions], which asks for the mic, and the camera for video, first) and
 * ActiveCallScreen while calling or in a call. Both are called with the caller's composer.
 */
object CallUi {
    /**
     * changed is not used; ComposableCalls.call receives only the composer and a lambda that draws
     * IncomingCall.
     */
    @JvmStatic
    fun IncomingCallScreen(vm: CallViewModel, onDecline: Function0<*>, withPermissions: Function1<*, *>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { IncomingCall(vm, onDecline, withPermissions) }

    /**
     * Same pattern for ActiveCall; onRequestScreenShare ends up inside the screen-share button's
     * ActionLambda.
     */
    @JvmStatic
    fun ActiveCallScreen(vm: CallViewModel, onEnd: Function0<*>, onRequestScreenShare: Function0<*>, composer: Composer, changed: Int) =
        ComposableCalls.call(composer) { ActiveCall(vm, onEnd, onRequestScreenShare) }
}

/**
 * The backdrop colour, shared by both screens.
 */
private val CallBg = Color(0xFF0D0D1A)
/**
 * The accept colour, used by the ringing Accept button and by the video-upgrade card's Accept.
 */
private val AcceptGreen = Color(0xFF4CAF50)
/**
 * The red used by Decline on the ringing screen and by End in a call.
 */
private val DeclineRed = Color(0xFFE53935)

/**
 * With an empty pic, the avatar shows the name's first letter in upper case. An empty name gives
 * an empty circle, since take(1) returns "".
 */
@Composable
private fun CallerAvatar(name: String, pic: String) {
    Box(Modifier.size(110.dp).clip(CircleShape).background(Color(0xFF4A148C)), contentAlignment = Alignment.Center) {
        if (pic.isNotEmpty()) AsyncImage(model = pic, contentDescription = null, modifier = Modifier.fillMaxSize().clip(CircleShape))
        else Text(name.take(1).uppercase(), color = Color.White, fontSize = 42.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The whole column, circle plus label, is the click target. The icon is size / 2.2 dp, so a 70 dp
 * button carries an icon of about 31.8 dp.
 */
@Composable
private fun RoundButton(icon: ImageVector, label: String, color: Color, size: Int = 64, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.size(size.dp).clip(CircleShape).background(color), contentAlignment = Alignment.Center) {
            Icon(icon, contentDescription = label, tint = Color.White, modifier = Modifier.size((size / 2.2).dp))
        }
        Spacer(Modifier.height(6.dp))
        Text(label, color = Color(0xFFBDBDBD), fontSize = 12.sp)
    }
}

/**
 * The ringing screen: caller info at the top and Decline/Accept at the bottom, spread apart by
 * SpaceBetween inside the 80 dp vertical padding.
 */
@Composable
private fun IncomingCall(vm: CallViewModel, onDecline: Function0<*>, withPermissions: Function1<*, *>) {
    val name by vm.remoteName.collectAsState()
    val pic by vm.remotePic.collectAsState()
    val type by vm.callType.collectAsState()
    Column(
        Modifier.fillMaxSize().background(CallBg).padding(vertical = 80.dp),
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CallerAvatar(name, pic)
            Spacer(Modifier.height(20.dp))
            Text(name, color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            // Only a type of "video" gives the video text; any other value, including an unset
            // one, reads as a voice call.
            Text(if (type == "video") "Incoming video call..." else "Incoming voice call...", color = Color(0xFF9E9E9E), fontSize = 15.sp)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // The view model declines first, then onDecline runs.
            RoundButton(Icons.Default.CallEnd, "Decline", DeclineRed, 70) {
                vm.declineCall()
                onDecline.invoke()
            }
            RoundButton(if (type == "video") Icons.Default.Videocam else Icons.Default.Call, "Accept", AcceptGreen, 70) {
                // acceptCall is not called directly: it is wrapped in a lambda and handed to
                // withPermissions, so the call is accepted only if withPermissions invokes that
                // lambda. The cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                (withPermissions as (Any?) -> Any?).invoke({ vm.acceptCall() })
            }
        }
    }
}

/**
 * Minutes are not folded into hours: 3725 seconds gives "62:05".
 */
private fun duration(seconds: Int) = "%02d:%02d".format(seconds / 60, seconds % 60)

/**
 * The in-call screen, shown both while calling out and while connected. It layers the video
 * surfaces, the caller info, an optional video-upgrade card and the control row in one Box.
 */
@Composable
private fun ActiveCall(vm: CallViewModel, onEnd: Function0<*>, onRequestScreenShare: Function0<*>) {
    val state by vm.callState.collectAsState()
    val type by vm.callType.collectAsState()
    val name by vm.remoteName.collectAsState()
    val pic by vm.remotePic.collectAsState()
    val muted by vm.isMuted.collectAsState()
    val speaker by vm.isSpeakerOn.collectAsState()
    val sharing by vm.isScreenSharing.collectAsState()
    val connected by vm.isConnected.collectAsState()
    val remoteVideo by vm.hasRemoteVideo.collectAsState()
    val seconds by vm.callDuration.collectAsState()
    val upgradeRequest by vm.videoUpgradeRequest.collectAsState()
    // The remembered holders keep each renderer across recompositions; SurfaceBinder receives them
    // together with the view model.
    val remoteSurface = remember { mutableStateOf<SurfaceViewRenderer?>(null) }
    val localSurface = remember { mutableStateOf<SurfaceViewRenderer?>(null) }
    // sharingState is written from the collected sharing value on every recomposition. The
    // ActionLambda below reads it to decide whether a tap starts or stops sharing.
    val sharingState = remember { mutableStateOf<Any?>(false) }
    sharingState.value = sharing
    // Checked in order. CALLING always shows "Calling...", even before connecting. Otherwise, a
    // call that is not yet connected shows "Connecting...", and a connected call shows the timer,
    // so 65 becomes "01:05".
    val status = when {
        state == CallState.CALLING -> "Calling..."
        !connected -> "Connecting..."
        else -> duration(seconds)
    }
    // Children of a Box draw in order, so the video surfaces sit at the bottom and the control row
    // ends up on top.
    Box(Modifier.fillMaxSize().background(CallBg)) {
        if (type == "video") {
            // The remote renderer fills the screen. The factory uses kind 0 and the update uses
            // kind 1, both on remoteSurface. The cast throws if SurfaceBinder returns anything
            // other than a SurfaceViewRenderer.
            AndroidView(
                factory = { context -> SurfaceBinder(remoteSurface, vm, 0).invoke(context) as SurfaceViewRenderer },
                modifier = Modifier.fillMaxSize(),
                update = { renderer -> SurfaceBinder(remoteSurface, vm, 1).invoke(renderer) }
            )
            // The local preview is a 110 by 160 dp rounded tile in the top-right corner, driven by
            // kinds 2 and 3 on localSurface.
            AndroidView(
                factory = { context -> SurfaceBinder(localSurface, vm, 2).invoke(context) as SurfaceViewRenderer },
                modifier = Modifier.align(Alignment.TopEnd).padding(16.dp).size(110.dp, 160.dp).clip(RoundedCornerShape(12.dp)),
                update = { renderer -> SurfaceBinder(localSurface, vm, 3).invoke(renderer) }
            )
        }
        Column(Modifier.fillMaxWidth().padding(top = 80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The avatar shows for voice calls, and for video calls until hasRemoteVideo turns
            // true.
            if (type != "video" || !remoteVideo) {
                CallerAvatar(name, pic)
                Spacer(Modifier.height(20.dp))
            }
            Text(name, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            Text(status, color = Color(0xFF9E9E9E), fontSize = 15.sp)
            // This label appears only while isScreenSharing is true.
            if (sharing) Text("Screen share on", color = DividerColor, fontSize = 13.sp)
        }
        // The card keeps no local state: it shows while videoUpgradeRequest is true and goes away
        // only when the flow emits false. It is drawn before the control row, so the row stays
        // above it where they overlap.
        if (upgradeRequest) {
            // The partner asks to turn the voice call into a video call.
            Column(
                Modifier.align(Alignment.Center).padding(24.dp).fillMaxWidth().clip(RoundedCornerShape(20.dp))
                    .background(Color(0xFF1A1A2E)).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text("\uD83D\uDCF9", fontSize = 40.sp)
                Text("Video Call Request", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
                Text("Partner voice call ko video mein upgrade karna chahta hai", color = Color(0xFF9E9E9E), fontSize = 14.sp)
                Spacer(Modifier.height(16.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // clip comes before background and clickable so the fill and ripple follow the
                    // rounded shape. padding comes after clickable, so the padded area is tappable
                    // too.
                    Box(Modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xFF2A2A3E)).clickable { vm.declineVideoUpgrade() }.padding(horizontal = 24.dp, vertical = 12.dp)) {
                        Text("Decline", color = DangerColor, fontWeight = FontWeight.Bold)
                    }
                    Box(Modifier.clip(RoundedCornerShape(12.dp)).background(AcceptGreen).clickable { vm.acceptVideoUpgrade() }.padding(horizontal = 24.dp, vertical = 12.dp)) {
                        Text("Accept \u2713", color = Color.White, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
        // Mute, Speaker and End are always present. The middle buttons appear only during IN_CALL.
        Row(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(bottom = 48.dp),
            horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically
        ) {
            // The mute label switches between Mute and Unmute, while the speaker label stays fixed
            // and only its icon changes.
            RoundButton(if (muted) Icons.Default.MicOff else Icons.Default.Mic, if (muted) "Unmute" else "Mute", Color(0xFF2A2A3E), 56) { vm.toggleMute() }
            RoundButton(if (speaker) Icons.Default.VolumeUp else Icons.Default.VolumeOff, "Speaker", Color(0xFF2A2A3E), 56) { vm.toggleSpeaker() }
            // In any other state, including CALLING, there are no camera or screen buttons.
            if (state == CallState.IN_CALL) {
                // A video call gets a camera flip; a voice call gets a request to upgrade, which
                // the partner answers through the card above.
                if (type == "video") RoundButton(Icons.Default.Cameraswitch, "Flip", Color(0xFF2A2A3E), 56) { vm.switchCamera() }
                else RoundButton(Icons.Default.Videocam, "Video", Color(0xFF2A2A3E), 56) { vm.requestVideoUpgrade() }
                // ActionLambda kind 1 stops a running share, else kind 0 starts one through CallLambda and the
                // media-projection request.
                @Suppress("UNCHECKED_CAST")
                val toggleShare = ActionLambda(vm, ActionLambda(null, vm, onRequestScreenShare, 0) as Function0<Unit>, sharingState)
                // toggleShare is rebuilt on each recomposition, and the icon follows the collected
                // sharing value.
                RoundButton(if (sharing) Icons.Default.StopScreenShare else Icons.Default.ScreenShare, "Screen", Color(0xFF2A2A3E), 56) {
                    toggleShare.invoke()
                }
            }
            // The view model ends the call first, then onEnd runs.
            RoundButton(Icons.Default.CallEnd, "End", DeclineRed, 64) {
                vm.endCall()
                onEnd.invoke()
            }
        }
    }
}
