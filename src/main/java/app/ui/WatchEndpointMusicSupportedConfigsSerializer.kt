/*
 * Converts a wrapper holding one watchEndpointMusicConfig element to and from
 * kotlinx.serialization formats, and hands the element itself to
 * WatchEndpointMusicConfigSerializer. serialize writes the element at index 0. deserialize reads
 * indices until the decoder reports it is done, records in a bit mask whether the element arrived,
 * and passes that mask with the value to the class constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object WatchEndpointMusicSupportedConfigsSerializer : GeneratedSerializer<WatchEndpointMusicSupportedConfigs> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.metrolist.innertube.models.WatchEndpoint.WatchEndpointMusicSupportedConfigs",
            this,
            1
        ).apply {
            // false marks the element as not optional in the descriptor.
            addElement("watchEndpointMusicConfig", false)
        }

    override fun serialize(encoder: Encoder, value: WatchEndpointMusicSupportedConfigs) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(
            descriptor,
            0,
            WatchEndpointMusicConfigSerializer,
            value.watchEndpointMusicConfig
        )
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): WatchEndpointMusicSupportedConfigs {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var parsedConfig: WatchEndpointMusicConfig? = null
        var keepLooping = true
        var status = 0

        while (keepLooping) {
            // decodeElementIndex returns the next element's index or DECODE_DONE; any index other
            // than 0 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> keepLooping = false

                0 -> {
                    // The earlier value is passed back, so a repeated key decodes with the first
                    // result as its old value.
                    parsedConfig = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        WatchEndpointMusicConfigSerializer,
                        parsedConfig
                    )
                    // Bit 1 records that element 0 arrived: input with the key gives status 1, and
                    // input without it gives 0 and a null config.
                    status = status or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // The mask and the possibly null config both go to the constructor, which sees a missing
        // key as status 0.
        return WatchEndpointMusicSupportedConfigs(status, parsedConfig)
    }

    /**
     * Lists the element serializer in index order, matching the single element in descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(WatchEndpointMusicConfigSerializer)
}
