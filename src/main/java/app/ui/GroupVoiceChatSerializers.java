/*
 * Returns the shared MusicOverlaySerializer instance on every serializer() call.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

public final class GroupVoiceChatSerializers {
    public final KSerializer serializer() {
        return MusicOverlaySerializer.INSTANCE;
    }
}
