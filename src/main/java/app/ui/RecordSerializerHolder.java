/*
 * Supplies ChipCloudRendererSerializer.INSTANCE as this type's kotlinx serializer.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

public final class RecordSerializerHolder {
    public final KSerializer serializer() {
        return ChipCloudRendererSerializer.INSTANCE;
    }
}
