package app.ui;

public final class GroupVoiceChatSerializers {
    /**
     * Every call returns the same MusicOverlaySerializer.INSTANCE value.
     */
    public final hb1 serializer() {
        return MusicOverlaySerializer.INSTANCE;
    }
}
