/*
 * Serializes a Byte by handing it directly to the encoder's and decoder's primitive byte calls.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ByteSerializer : KSerializer<Byte> {
    // Primitive descriptor named "kotlin.Byte" of kind BYTE
    override val descriptor: SerialDescriptor = Byte.serializer().descriptor
    /**
     * The decoder's format, not this object, does any range or type check on the input.
     */
    override fun deserialize(decoder: Decoder): Byte = decoder.decodeByte()
    override fun serialize(encoder: Encoder, value: Byte) = encoder.encodeByte(value)
}
