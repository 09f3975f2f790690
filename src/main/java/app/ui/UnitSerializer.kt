/*
 * Serializes Unit by handing the descriptor, encoding and decoding to an object-instance
 * serializer built for Unit.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UnitSerializer : KSerializer<Unit> {
    private val unitSerializer = ObjectInstanceSerializer(Unit)
    override val descriptor: SerialDescriptor get() = unitSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Unit) {
        unitSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder) {
        // The decoded value is discarded and Unit is returned regardless.
        unitSerializer.deserialize(decoder)
        return Unit
    }
}
