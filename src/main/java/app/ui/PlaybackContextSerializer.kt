/*
 * Converts the content playback context of a player request body to and from kotlinx.serialization
 * formats, carrying a single Int element named signatureTimestamp. Decoding loops over the element
 * indexes the decoder reports and notes in a bit mask whether the element appeared. It builds the
 * object only after the structure ends; encoding writes that one element and closes the structure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PlaybackContextSerializer : GeneratedSerializer<PlayerBody.PlaybackContext.ContentPlaybackContext> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.body.PlayerBody.PlaybackContext.ContentPlaybackContext", this, 1).apply {
            // Marked non-optional, so input lacking this key is rejected rather than defaulting to
            // 0.
            addElement("signatureTimestamp", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): PlayerBody.PlaybackContext.ContentPlaybackContext {
        val input = decoder.beginStructure(descriptor)
        var stop = false
        var i = 0
        // The 0 here never reaches the result, since the missing-field check throws whenever the
        // element did not appear.
        var signatureTimestamp = 0
        while (!stop) {
            val index = input.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements; any index other than 0 is an unknown
            // field and aborts decoding.
            if (index == -1) {
                stop = true
            } else if (index == 0) {
                signatureTimestamp = input.decodeIntElement(descriptor, 0)
                i = i or 1
            } else {
                throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The field is required, so decoding fails when it was not present.
        if ((i and 1) != 1) {
            throwMissingFieldException(i, 1, descriptor)
        }
        return PlayerBody.PlaybackContext.ContentPlaybackContext(signatureTimestamp)
    }

    override fun serialize(encoder: Encoder, value: PlayerBody.PlaybackContext.ContentPlaybackContext) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.signatureTimestamp)
        output.endStructure(descriptor)
    }
}
