/*
 * Serializes VideostatsPlaybackUrl as a structure with a single nullable string element, baseUrl.
 * deserialize loops over element indices until the decoder reports the end, sets a bit for each
 * element it sees, and passes that mask to the constructor together with the value. serialize
 * writes baseUrl unconditionally, including a null value.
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

object VideostatsPlaybackUrlSerializer : GeneratedSerializer<VideostatsPlaybackUrl> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.response.PlayerResponse.PlaybackTracking.VideostatsPlaybackUrl", VideostatsPlaybackUrlSerializer, 1)
            .apply {
                // false marks baseUrl as not optional in the descriptor.
                addElement("baseUrl", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            BuiltinSerializers.nullable(StringSerializer)
        )

    override fun deserialize(decoder: Decoder): VideostatsPlaybackUrl {
        // Bit 0 records whether baseUrl appeared, so input containing baseUrl gives 1 and an empty
        // structure gives 0.
        var seen0 = 0
        var baseUrl: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)

        var decodeDone = false

        while (!decodeDone) {
            // -1 is the decoder's end-of-structure signal; any other index besides 0, such as 1,
            // throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decodeDone = true
                }

                0 -> {
                    // The earlier value is passed along as the previous value, so a repeated
                    // baseUrl replaces the one read before it.
                    baseUrl = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        baseUrl
                    ) as String?
                    seen0 = seen0 or 0x00000001
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must come after the loop so the decoder finishes reading the structure
        // before the object is built.
        compositeDecoder.endStructure(descriptor)
        return VideostatsPlaybackUrl(
            seen = seen0,
            baseUrl = baseUrl
        )
    }

    override fun serialize(encoder: Encoder, value: VideostatsPlaybackUrl) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.baseUrl)
        compositeEncoder.endStructure(descriptor)
    }
}
