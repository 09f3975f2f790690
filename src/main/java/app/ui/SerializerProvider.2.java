package app.ui;

/**
 * Always returns the same MusicCardShelfRendererSerializer.INSTANCE.
 */
public final class SerializerProvider {
    public final KSerializer serializer() {
        return MusicCardShelfRendererSerializer.INSTANCE;
    }
}
