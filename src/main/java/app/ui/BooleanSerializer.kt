/*
 * Serializes a Boolean by handing it directly to the encoder's and decoder's primitive boolean
 * calls.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BooleanSerializer : KSerializer<Boolean> {
    // Primitive descriptor named "kotlin.Boolean" of kind BOOLEAN
    override val descriptor: SerialDescriptor = Boolean.serializer().descriptor
    /**
     * The decoder's format, not this object, decides which input counts as a valid boolean.
     */
    override fun deserialize(decoder: Decoder): Boolean = decoder.decodeBoolean()
    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
}
