/*
 * Turns one of sixteen UI or networking actions into a single no-argument Kotlin function, so one
 * class can serve as every click or gesture handler below. The kind field picks the branch, and
 * first, second and third hold that branch's inputs. Each branch casts them back to the types it
 * expects, so constructor arguments that don't match the kind fail with a ClassCastException only
 * when invoke runs. Most branches act through view models, Compose state or Android intents and
 * return Unit. Kinds 2 and 7 and the default branch return whatever their delegate call returns.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.solrabex.MainActivity;
import com.solrabex.data.ChatMessage;
import com.solrabex.data.ChatRequest;
import com.solrabex.data.GroupInviteNotif;
import com.solrabex.data.PromoVideo;
import com.solrabex.data.ReplyRef;
import com.solrabex.music.MusicViewModel;
import com.solrabex.music.ui.MusicScreenKt;
import com.solrabex.viewmodel.CallViewModel;
import com.solrabex.viewmodel.ChatViewModel;
import com.solrabex.viewmodel.GroupVoiceChatViewModel;
import com.solrabex.viewmodel.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import androidx.compose.runtime.MutableState;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 1 and stores the sharing state in first, the view model in second and the start
     * callback in third, which is the layout case 1 reads back.
     */
    public ActionLambda(CallViewModel callViewModel, Function0<Unit> onStartShare, MutableState isSharing) {
        this.kind = 1;
        this.second = callViewModel;
        this.third = onStartShare;
        this.first = isSharing;
    }

    /**
     * General constructor: callers must order first, second and third exactly as the chosen branch
     * casts them.
     */
    public ActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CallViewModel callViewModel = (CallViewModel) this.second;
                Function0<Unit> initShare = (Function0) this.third;
                Function1 onRequestMediaProjection = (Function1) this.first;
                // The share step is wrapped as a CallLambda of kind 2 so it can either be handed
                // to the projection request or run directly.
                CallLambda function0 = new CallLambda(callViewModel, initShare, 2);
                // With a media-projection callback, the wrapped step is passed to it and only runs
                // when that callback invokes it; with none, it runs at once.
                if (onRequestMediaProjection != null) {
                    onRequestMediaProjection.invoke(function0);
                } else {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                CallViewModel callViewModel2 = (CallViewModel) this.second;
                Function0<Unit> onStartShare = (Function0) this.third;
                MutableState isSharing = (MutableState) this.first;
                // Acts as a toggle: while sharing is on the tap stops it, otherwise it asks for a
                // new share through onStartShare.
                if ((Boolean) isSharing.getValue()) {
                    callViewModel2.stopScreenShare();
                } else {
                    onStartShare.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                List peerCertificates = (List) this.second;
                CertificatePinner certificatePinner = (CertificatePinner) this.first;
                String hostname = (String) this.third;
                // Kinds 2 and 7 both pass a pinner, a peer certificate list and a hostname to
                // ComposeRuntimeAccess.cleanCertificates and return its result; kind 7 takes the
                // list from a Handshake and the host from the Address URL.
                return ComposeRuntimeAccess.cleanCertificates(certificatePinner, peerCertificates, hostname);
            case 3:
                // Pause the current player, or replace it with a new one playing the url
                String url = (String) this.third;
                MutableState audioPlayer = (MutableState) this.second;
                MutableState isPlaying = (MutableState) this.first;
                if ((Boolean) isPlaying.getValue()) {
                    MediaPlayer mediaPlayer = (MediaPlayer) audioPlayer.getValue();
                    if (mediaPlayer != null) {
                        // Pausing keeps the player held in audioPlayer, but the else branch below
                        // releases it before building a new one.
                        mediaPlayer.pause();
                    }
                    isPlaying.setValue(Boolean.FALSE);
                } else {
                    MediaPlayer mediaPlayer3 = null;
                    try {
                        MediaPlayer mediaPlayer2 = (MediaPlayer) audioPlayer.getValue();
                        if (mediaPlayer2 != null) {
                            // The old player is released first, so once the new one is stored no
                            // earlier player is still held by audioPlayer.
                            mediaPlayer2.release();
                        }
                        mediaPlayer3 = new MediaPlayer();
                        mediaPlayer3.setDataSource(url);
                        mediaPlayer3.setOnPreparedListener(new PlayerPreparedListener(mediaPlayer3));
                        mediaPlayer3.setOnCompletionListener(new PlaybackCompletionListener(isPlaying));
                        // prepareAsync returns before preparation ends, so isPlaying turns true at
                        // once and starting playback is left to PlayerPreparedListener.
                        mediaPlayer3.prepareAsync();
                        audioPlayer.setValue(mediaPlayer3);
                        isPlaying.setValue(Boolean.TRUE);
                    } catch (Exception unused) {
                        // The new player is released only if it never reached audioPlayer, so a
                        // player the state still points to is not released here.
                        if (mediaPlayer3 != null && audioPlayer.getValue() != mediaPlayer3) {
                            mediaPlayer3.release();
                        }
                        isPlaying.setValue(Boolean.FALSE);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ChatMessage msg = (ChatMessage) this.first;
                MutableState currentMessages = (MutableState) this.second;
                MutableState chatSettingsMsg = (MutableState) this.third;
                // The reply reference copies the message's id, text and sender name, then is put
                // in currentMessages while chatSettingsMsg is cleared.
                ReplyRef replyRef = new ReplyRef(msg.get_id(), msg.getText(), msg.getSenderName());
                currentMessages.setValue(replyRef);
                chatSettingsMsg.setValue(null);
                return Unit.INSTANCE;
            case 5:
                ChatMessage msg2 = (ChatMessage) this.second;
                ChatViewModel communityViewModel = (ChatViewModel) this.first;
                MutableState chatSettingsMsg2 = (MutableState) this.third;
                String id = msg2.get_id();
                // The message is deleted through the view model before chatSettingsMsg is cleared
                // to null.
                communityViewModel.deleteCommunityMessage(id);
                chatSettingsMsg2.setValue(null);
                return Unit.INSTANCE;
            case 6:
                MutableState localAccount = (MutableState) this.third;
                InputState input = (InputState) this.first;
                Function2 onSend = (Function2) this.second;
                // Sends only when the typed text is not blank and input has a current entry; for
                // example "  hi " is sent as "hi" with that entry's account.
                if (!StringsKt.isBlank((String) localAccount.getValue()) && !input.isEmpty()) {
                    String trimmedInput = StringsKt.trim((String) localAccount.getValue()).toString();
                    Account account = input.current().account;
                    onSend.invoke(trimmedInput, account);
                }
                return Unit.INSTANCE;
            case 7:
                Handshake handshake = (Handshake) this.second;
                Address address = (Address) this.third;
                CertificatePinner certificatePinner2 = (CertificatePinner) this.first;
                return ComposeRuntimeAccess.cleanCertificates(certificatePinner2, handshake.peerCertificates(), address.url().host());
            case 8:
                MutableState dataSaver = (MutableState) this.third;
                PromoVideo promo = (PromoVideo) this.second;
                Context context = (Context) this.first;
                // dataSaver is set to true before the ACTION_VIEW intent for the promo URL is
                // started.
                dataSaver.setValue(Boolean.TRUE);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promo.getYoutubeUrl())));
                return Unit.INSTANCE;
            case 9:
                String phoneNumber = (String) this.second;
                Context context2 = (Context) this.first;
                Function0<Unit> onDismiss = (Function0) this.third;
                // The phoneNumber string is parsed as the whole URI, and onDismiss runs only after
                // startActivity returns.
                context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(phoneNumber)));
                onDismiss.invoke();
                return Unit.INSTANCE;
            case 10:
                MutableState selectedType = (MutableState) this.second;
                MutableState taskStatus = (MutableState) this.third;
                MainViewModel vm = (MainViewModel) this.first;
                // The reward amount is the coinsPerWatch of the selected WatchOption, and the
                // RewardCallback of kind 1 gets both states so it can update them.
                int type = ((WatchOption) selectedType.getValue()).coinsPerWatch;
                vm.submitWatchReward(type, new RewardCallback(selectedType, taskStatus, 1));
                return Unit.INSTANCE;
            case 11:
                String roomTitle = (String) this.second;
                Context context3 = (Context) this.third;
                GroupVoiceChatViewModel vm2 = (GroupVoiceChatViewModel) this.first;
                // The link is built from the current room id; the room title and link go into a
                // text/plain ACTION_SEND shown through a chooser.
                String vcLink = "https://api.sharehost.example/vc/" + vm2.getCurrentRoomId();
                String msg3 = "🎙️ Join my Voice Chat on YT-Booster!\n\nGroup: " + roomTitle + "\nJoin here: " + vcLink + "\n\nApp nahi hai? Download karo:\nhttps://api.sharehost.example/download/YT-Booster.apk";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", msg3);
                context3.startActivity(Intent.createChooser(intent, "Share Voice Chat Link"));
                return Unit.INSTANCE;
            case 12:
                ChatRequest request = (ChatRequest) this.second;
                MutableState chatRequestNotif = (MutableState) this.third;
                MainActivity activity = (MainActivity) this.first;
                int stable = MainActivity.stable;
                // The request is rejected through the activity's view model, then chatRequestNotif
                // is cleared.
                activity.getViewModel().rejectChatRequest(request.getRequestId());
                chatRequestNotif.setValue(null);
                return Unit.INSTANCE;
            case 13:
                GroupInviteNotif invite = (GroupInviteNotif) this.second;
                MutableState screenState = (MutableState) this.third;
                MainActivity activity2 = (MainActivity) this.first;
                int stable2 = MainActivity.stable;
                activity2.getViewModel().acceptGroupInvite(invite.getRoomId());
                // The screen goes to the chat tab (EmptyHolder.INSTANCE) here, while case 12
                // resets its state to null.
                screenState.setValue(EmptyHolder.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                // Dragged far enough up: hide the in-app notification, otherwise snap back
                MutableState dragOffset = (MutableState) this.second;
                MutableState notifVisible = (MutableState) this.third;
                MainActivity activity3 = (MainActivity) this.first;
                int stable3 = MainActivity.stable;
                // The cut-off is -40: an offset of -55 hides and clears the notification, while
                // -20 sets the offset back to 0.
                if (((Number) dragOffset.getValue()).floatValue() < -40.0F) {
                    notifVisible.setValue(Boolean.FALSE);
                    activity3.getViewModel().clearInAppNotif();
                } else {
                    dragOffset.setValue(0.0F);
                }
                return Unit.INSTANCE;
            default:
                // Any kind not handled above, including values above 14, delegates to
                // handleMusicAction and returns its result.
                MutableState difuButtonVisible = (MutableState) this.third;
                MusicViewModel viewModel = (MusicViewModel) this.second;
                MusicScope scope = (MusicScope) this.first;
                return MusicScreenKt.handleMusicAction(scope, viewModel, difuButtonVisible);
        }
    }
}
