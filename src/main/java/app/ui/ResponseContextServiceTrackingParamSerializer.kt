/*
 * Reads and writes a two-field record of string key and string value through
 * kotlinx.serialization. The descriptor built once in init names both elements, and both serialize
 * and deserialize address them by index 0 and 1. Deserialization loops over whatever element
 * indices the format reports, remembers which fields arrived, and hands that record to
 * TrackingParam together with the values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ResponseContextServiceTrackingParamSerializer : GeneratedSerializer<Any> {
    override val descriptor: SerialDescriptor

    init {
        val ig = PluginGeneratedSerialDescriptor(
            "com.metrolist.innertube.models.ResponseContext.ServiceTrackingParam.Param",
            this,
            2
        )
        // Both elements are added as non-optional, in the same order as the indices used below.
        ig.addElement("key", false)
        ig.addElement("value", false)
        descriptor = ig
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val hbs = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer)
        return hbs
    }

    override fun deserialize(decoder: Decoder): Any {
        var key: String? = null
        var value: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        // Bit 1 marks that the key was read and bit 2 that the value was read, so a payload with
        // only a key leaves seen at 1, and one with both gives 3.
        var seen = 0

        while (decoding) {
            // The loop ends on -1, the decoder's end-of-structure signal; any index besides 0 or 1
            // raises UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    key = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    value = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        return TrackingParam(seen, key, value)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val fp = value as TrackingParam
        val compositeEncoder = encoder.beginStructure(descriptor)
        val bufferedEncoder = compositeEncoder as CompositeEncoder

        // Both fields are always written, key first, matching the descriptor order.
        bufferedEncoder.encodeStringElement(descriptor, 0, fp.key)
        bufferedEncoder.encodeStringElement(descriptor, 1, fp.value)
        compositeEncoder.endStructure(descriptor)
    }
}
