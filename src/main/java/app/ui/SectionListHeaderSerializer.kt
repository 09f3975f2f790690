/*
 * Converts SectionListRenderer.Header to and from a structure with one nullable element,
 * chipCloudRenderer, whose content is handled by ChipCloudRendererSerializer. Decoding loops over
 * the reported element indices, keeps the last value read along with a presence mask, and passes
 * both to the Header constructor. Encoding passes the single element to the encoder even when it
 * is null.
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

object SectionListHeaderSerializer : GeneratedSerializer<SectionListRenderer.Header> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.SectionListRenderer.Header", this, 1).apply {
            addElement("chipCloudRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(NullableSerializers.nullable(ChipCloudRendererSerializer))

    override fun deserialize(decoder: Decoder): SectionListRenderer.Header {
        val descriptor = this.descriptor
        val bufferedInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var chipCloudRenderer: ChipCloudRenderer? = null
        // Presence mask: bit 1 is set once chipCloudRenderer has been read. An empty object yields
        // 0 with a null renderer, while an explicit null yields 1 with a null renderer.
        var secondArg = 0
        var loop = true
        while (loop) {
            val index = bufferedInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // The earlier value is handed back to the decoder, which may use it if the key
                    // appears more than once.
                    chipCloudRenderer = bufferedInput.decodeNullableSerializableElement(descriptor, 0, ChipCloudRendererSerializer, chipCloudRenderer) as ChipCloudRenderer?
                    secondArg = secondArg or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        bufferedInput.endStructure(descriptor)
        return SectionListRenderer.Header(secondArg, chipCloudRenderer)
    }

    override fun serialize(encoder: Encoder, value: SectionListRenderer.Header) {
        val descriptor = this.descriptor
        val bufferedOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        bufferedOutput.encodeNullableSerializableElement(descriptor, 0, ChipCloudRendererSerializer, value.chipCloudRenderer)
        bufferedOutput.endStructure(descriptor)
    }
}
