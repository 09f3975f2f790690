/*
 * Hands out the card shelf renderer's serializer through an instance method.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

/**
 * Always returns the same MusicCardShelfRendererSerializer.INSTANCE.
 */
public final class MusicCardShelfSerializerProvider {
    public final KSerializer serializer() {
        return MusicCardShelfRendererSerializer.INSTANCE;
    }
}
