/*
 * Returns the shared PolymorphicTypeSerializer instance as a KSerializer.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
    public final KSerializer serializer() {
        return PolymorphicTypeSerializer.INSTANCE;
    }
}
