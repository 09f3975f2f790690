/*
 * Receives media controller callbacks over Binder under the IMediaControllerCallback descriptor
 * and forwards them to a MediaControllerCompat.Callback held weakly. onTransact checks the
 * interface token, unparcels each code's arguments, and then either calls the matching method or
 * posts straight to the callback's handler with a message code. Repeat, shuffle, captioning and
 * code 13 post with their own transaction code, while playback state arrives as transaction 3 and
 * is posted as 2. Each forward first checks that the callback still exists and drops the event
 * once it has been collected.
 */
package app.ui;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public final class MediaControllerCallbackStub extends Binder implements MediaControllerCallbackApi {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Held through a WeakReference, so this Binder does not keep the callback reachable.
     */
    public final WeakReference callbackRef;

    public MediaControllerCallbackStub(MediaControllerCompat.Callback mediaControllerImplBase) {
        // Registers this object under the descriptor, so queryLocalInterface with the same string
        // returns it directly within the same process.
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        this.callbackRef = new WeakReference(mediaControllerImplBase);
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onSessionDestroyed() {
        throw new AssertionError();
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        MediaControllerCompat.Callback callback = (MediaControllerCompat.Callback) this.callbackRef.get();
        if (callback != null) {
            // The state is the payload and the second argument is null.
            callback.postToHandler(2, state, null);
        }
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        throw new AssertionError();
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onQueueChanged(List queue) {
        throw new AssertionError();
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onQueueTitleChanged(CharSequence title) {
        throw new AssertionError();
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onExtrasChanged(Bundle extras) {
        throw new AssertionError();
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onVolumeInfoChanged(ParcelableVolumeInfo info) {
        throw new AssertionError();
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onRepeatModeChanged(int repeatMode) {
        MediaControllerCompat.Callback callback = (MediaControllerCompat.Callback) this.callbackRef.get();
        if (callback != null) {
            // The int mode is passed as the payload under code 9, and shuffle changes below use
            // code 12 the same way.
            callback.postToHandler(9, repeatMode, null);
        }
    }

    @Override // app.ui.MediaControllerCallbackApi
    public void onShuffleModeChanged(int shuffleMode) {
        MediaControllerCompat.Callback callback = (MediaControllerCompat.Callback) this.callbackRef.get();
        if (callback != null) {
            callback.postToHandler(12, shuffleMode, null);
        }
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    /**
     * Codes 1 to 13 each call enforceInterface first, which throws SecurityException on a
     * non-matching token, so nothing is read from a parcel written for another interface; each
     * returns true whether or not the callback is still there.
     */
    @Override // android.os.Binder
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                String event = data.readString();
                // Nullable values arrive as an int flag followed by the object only when the flag
                // is nonzero, so reads must follow the writer's order: event string, then flag,
                // then Bundle.
                Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                MediaControllerCompat.Callback eventCallback = (MediaControllerCompat.Callback) this.callbackRef.get();
                if (eventCallback != null) {
                    // Code 1 posts straight to the handler with the event name and extras instead
                    // of going through a method of this class.
                    eventCallback.postToHandler(1, event, extras);
                }
                return true;
            case 2:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onSessionDestroyed();
                return true;
            case 3:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onPlaybackStateChanged(data.readInt() != 0 ? PlaybackStateCompat.CREATOR.createFromParcel(data) : null);
                return true;
            case 4:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onMetadataChanged(data.readInt() != 0 ? MediaMetadataCompat.CREATOR.createFromParcel(data) : null);
                return true;
            case 5:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                // The queue has no leading flag; createTypedArrayList reads the list with the
                // QueueItem creator.
                onQueueChanged(data.createTypedArrayList(MediaSessionCompat$QueueItem.CREATOR));
                return true;
            case 6:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onQueueTitleChanged(data.readInt() != 0 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data) : null);
                return true;
            case 7:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onExtrasChanged(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            case 8:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onVolumeInfoChanged(data.readInt() != 0 ? ParcelableVolumeInfo.CREATOR.createFromParcel(data) : null);
                return true;
            case 9:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onRepeatModeChanged(data.readInt());
                return true;
            case 10:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                data.readInt();
                return true;
            case 11:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                // Any nonzero int is read as true.
                boolean captioningEnabled = data.readInt() != 0;
                MediaControllerCompat.Callback callback = (MediaControllerCompat.Callback) this.callbackRef.get();
                if (callback != null) {
                    callback.postToHandler(11, captioningEnabled, null);
                }
                return true;
            case 12:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                onShuffleModeChanged(data.readInt());
                return true;
            case 13:
                data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                MediaControllerCompat.Callback callback2 = (MediaControllerCompat.Callback) this.callbackRef.get();
                if (callback2 != null) {
                    // Code 13 carries no arguments and posts with null for both payloads.
                    callback2.postToHandler(13, null, null);
                }
                return true;
            case 1598968902:
                // This code is answered without enforceInterface by writing the descriptor into
                // the reply.
                reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
                return true;
            default:
                // Codes not listed fall back to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
