/*
 * Serializes UShort as an inline value over Short. Encoding reinterprets the bits as a signed
 * Short and decoding converts them back, so 65535 is written as -1 and read as 65535 again. The
 * suppressions and opt-in are needed because InlinePrimitiveDescriptor is an internal
 * kotlinx.serialization API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        InlinePrimitiveDescriptor("kotlin.UShort", Short.serializer())

    override fun deserialize(decoder: Decoder): UShort =
        decoder.decodeInline(descriptor).decodeShort().toUShort()

    override fun serialize(encoder: Encoder, value: UShort) =
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
}
