/*
 * Encodes and decodes ChipCloudRenderer as a structure with one element, chips. Both directions
 * take the chips serializer from ChipCloudRenderer.childSerializers at index 0 through .value.
 * Decoding records which elements appeared in a bitmask and passes it to the constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ChipCloudRendererSerializer : GeneratedSerializer<ChipCloudRenderer> {

    /**
     * The false flag marks chips as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.metrolist.innertube.models.SectionListRenderer.Header.ChipCloudRenderer",
        this,
        1,
    ).apply {
        addElement("chips", false)
    }

    override fun serialize(encoder: Encoder, value: ChipCloudRenderer): Unit =
        encoder.encodeStructure(descriptor) {
            val serializer = ChipCloudRenderer.childSerializers[0].value
            encodeSerializableElement(descriptor = descriptor, index = 0, serializer = serializer, value = value.chips)
        }

    override fun deserialize(decoder: Decoder): ChipCloudRenderer =
        decoder.decodeStructure(descriptor) {
            val serializers = ChipCloudRenderer.childSerializers
            // seen0 is a bitmask of decoded elements; bit 0x1 means chips was read, and it becomes
            // the constructor's first argument.
            var reachedEof = false
            var seen0 = 0

            var chips: List<*>? = null
            // Loops until the decoder reports DECODE_DONE; each pass handles one element index.
            while (!reachedEof) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    reachedEof = true
                    continue
                }

                // Only index 0 is declared, so any other index throws UnknownFieldException.
                when (index) {
                    0 -> {
                        // previousValue hands over an earlier chips value if the key appears more
                        // than once in the input.
                        chips = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = serializers[0].value,
                            previousValue = chips,
                        ) as List<*>?
                        seen0 = seen0 or 0x1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            ChipCloudRenderer(seen0, chips)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ChipCloudRenderer.childSerializers[0].value)
}
