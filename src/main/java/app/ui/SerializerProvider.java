package app.ui;

public final class SerializerProvider {
    /**
     * Always returns the shared RunSerializer instance, never a new one.
     */
    public final KSerializer serializer() {
        return RunSerializer.INSTANCE;
    }
}
