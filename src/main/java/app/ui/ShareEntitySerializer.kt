/*
 * Reads and writes ShareEntityEndpoint as a structure with one required string element,
 * serializedShareEntity. deserialize loops until the decoder reports DECODE_DONE. When the key
 * appears, it stores the string and sets bit 0 of a mask, then passes the mask and value to the
 * ShareEntityEndpoint constructor. serialize always writes the string.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ShareEntitySerializer : GeneratedSerializer<ShareEntityEndpoint> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.ShareEntityEndpoint", this, 1).apply {
            addElement("serializedShareEntity", isOptional = false)
        }

    /**
     * A plain, non-nullable StringSerializer, which matches the decodeStringElement call used when
     * reading.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): ShareEntityEndpoint {
        val dec = decoder.beginStructure(descriptor)
        var flag = true
        var bitMask0 = 0
        // Stays null if the input lacks the key, in which case the mask stays 0 and the
        // constructor receives both.
        var local0: String? = null
        while (flag) {
            // Any index other than 0 or DECODE_DONE stops decoding with UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    local0 = dec.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return ShareEntityEndpoint(bitMask0, local0)
    }

    override fun serialize(
        encoder: Encoder,
        value: ShareEntityEndpoint,
    ) {
        val enc = encoder.beginStructure(descriptor)
        // Written on every call because the element is not optional.
        enc.encodeStringElement(descriptor, 0, value.serializedShareEntity)
        enc.endStructure(descriptor)
    }
}
