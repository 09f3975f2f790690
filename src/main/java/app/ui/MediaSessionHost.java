/*
 * Gives callers a session's controller, current playback state, and read and write access to its
 * callback.
 */
package app.ui;

import android.support.v4.media.session.PlaybackStateCompat;

public interface MediaSessionHost {
    public abstract SessionController getController();

    public abstract PlaybackStateCompat getPlaybackState();

    public abstract SessionCallback getCallback();

    public abstract void setCallback(SessionCallback sessionCallback);
}
