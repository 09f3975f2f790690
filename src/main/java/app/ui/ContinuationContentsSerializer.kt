/*
 * Encodes and decodes ContinuationContents as a structure with one field, a
 * MusicShelfContinuation, using MusicShelfContinuationSerializer in both directions. The
 * descriptor lists that single field as required. serialize always writes it at index 0.
 * deserialize reads element indices until the decoder reports it is done, then rejects a structure
 * that never held the field.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ContinuationContentsSerializer : GeneratedSerializer<ContinuationContents> {
    /**
     * The field is added with optional set to false, so the descriptor reports it as required.
     * Index 0 in serialize and deserialize is its position in this descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.response.SearchResponse.ContinuationContents", this, 1).apply {
            addElement("musicShelfContinuation", false)
        }

    override fun childSerializers() = arrayOf<KSerializer<*>>(MusicShelfContinuationSerializer)

    override fun serialize(encoder: Encoder, value: ContinuationContents) =
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor,
                0,
                MusicShelfContinuationSerializer,
                value.musicShelfContinuation
            )
            endStructure(descriptor)
        }

    override fun deserialize(decoder: Decoder): ContinuationContents =
        decoder.beginStructure(descriptor).run {
            var musicShelfContinuation: MusicShelfContinuation? = null
            // A bit mask of decoded fields: bit 1 stands for index 0. throwMissingFieldException
            // compares it with the required mask 1.
            var seen = 0
            var finished = false
            while (!finished) {
                when (val idx = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> finished = true
                    0 -> {
                        // If the key appears again, it is decoded once more with the earlier value
                        // passed in as the previous value, and the new result replaces the stored
                        // one.
                        musicShelfContinuation = decodeSerializableElement(descriptor, idx, MusicShelfContinuationSerializer, musicShelfContinuation)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
            endStructure(descriptor)
            // The single field is required.
            if (seen != 1) {
                throwMissingFieldException(seen, 1, descriptor)
            }
            // The non-null assertion holds because seen becomes 1 only after index 0 has been
            // decoded.
            ContinuationContents(musicShelfContinuation!!)
        }
}
