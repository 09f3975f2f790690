package app.ui;

/**
 * Exposes MusicCardShelfHeaderBasicRendererSerializer.INSTANCE as the serializer for this holder.
 */
public final class SerializerHolder {
    public final KSerializer serializer() {
        return MusicCardShelfHeaderBasicRendererSerializer.INSTANCE;
    }
}
