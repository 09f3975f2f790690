/*
 * Converts PlaylistItemData to and from a two-field structure: a nullable playlistSetVideoId at
 * index 0 and a videoId string at index 1. Decoding asks the decoder for element indices until it
 * reports the end, stores each value, and sets one bit per field seen. That mask goes to the
 * PlaylistItemData constructor together with the values. Encoding passes both fields to the
 * encoder in index order.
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

object PlaylistItemDataSerializer : GeneratedSerializer<PlaylistItemData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicResponsiveListItemRenderer.PlaylistItemData", this, 2).apply {
            // Element order sets the indices used in deserialize and serialize. Adding or
            // reordering names must be matched in both methods and in childSerializers.
            addElement("playlistSetVideoId", false)
            addElement("videoId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            NullableSerializers.nullable(StringSerializer),
            StringSerializer,
        )

    override fun deserialize(decoder: Decoder): PlaylistItemData {
        val descriptor = this.descriptor
        val bufferedInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var videoId: String? = null
        // Bit mask of fields read: 1 for playlistSetVideoId and 2 for videoId. Input holding only
        // videoId leaves it at 2.
        var secondArg = 0
        var value: String? = null
        var loop = true
        while (loop) {
            // A return of -1 means the structure is finished and ends the loop.
            val index = bufferedInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    value = bufferedInput.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = value,
                    ) as String?
                    secondArg = secondArg or 1
                }

                1 -> {
                    // Read as a plain, non-null string, unlike index 0, which is decoded through
                    // the nullable path.
                    videoId = bufferedInput.decodeStringElement(descriptor, 1)
                    secondArg = secondArg or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        bufferedInput.endStructure(descriptor)
        // The mask comes first, then the values. Note that value holds playlistSetVideoId.
        return PlaylistItemData(
            secondArg,
            value,
            videoId,
        )
    }

    override fun serialize(encoder: Encoder, value: PlaylistItemData) {
        val descriptor = this.descriptor
        val bufferedOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        bufferedOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = StringSerializer,
            value = value.playlistSetVideoId,
        )
        (bufferedOutput as CompositeEncoder).encodeStringElement(descriptor, 1, value.videoId)
        bufferedOutput.endStructure(descriptor)
    }
}
