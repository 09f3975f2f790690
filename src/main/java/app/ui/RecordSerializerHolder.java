package app.ui;

/**
 * Exposes ChipCloudRendererSerializer.INSTANCE as the serializer for this holder.
 */
public final class RecordSerializerHolder {
    public final KSerializer serializer() {
        return ChipCloudRendererSerializer.INSTANCE;
    }
}
