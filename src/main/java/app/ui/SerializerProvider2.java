package app.ui;

public final class SerializerProvider2 {
    /**
     * Always returns the same shared PolymorphicTypeSerializer instance.
     */
    public final ValueSerializer serializer() {
        return PolymorphicTypeSerializer.INSTANCE;
    }
}
