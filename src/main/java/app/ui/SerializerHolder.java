/*
 * Supplies MusicCardShelfHeaderBasicRendererSerializer.INSTANCE as this type's kotlinx serializer.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return MusicCardShelfHeaderBasicRendererSerializer.INSTANCE;
    }
}
