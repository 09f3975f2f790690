/*
 * Returns the shared RunSerializer.INSTANCE as the KSerializer on every call.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return RunSerializer.INSTANCE;
    }
}
