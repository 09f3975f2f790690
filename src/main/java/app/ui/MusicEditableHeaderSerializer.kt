/*
 * Reads and writes MusicHeader as a structure with two nullable elements, each handled by its own
 * header serializer. The descriptor fixes the element order, and that order sets the indices 0 and
 * 1 that deserialize and serialize use. Deserialize loops over decoded indices, keeps one bit per
 * element it has seen and passes that mask to the MusicHeader constructor with both values.
 * Serialize always writes both elements in index order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicEditableHeaderSerializer : GeneratedSerializer<MusicHeader> {

    /**
     * Both elements are marked non-optional, and the order of the addElement calls defines their
     * indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicEditablePlaylistDetailHeaderRenderer.Header", this, 2).also { desc ->
            desc.addElement("musicDetailHeaderRenderer", isOptional = false)
            desc.addElement(
                "musicResponsiveHeaderRenderer",
                isOptional = false,
            )
        }

    /**
     * The order must match the descriptor indices: the detail serializer at 0, the responsive one
     * at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MusicDetailHeaderSerializer.nullable,
        MusicResponsiveHeaderRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MusicHeader {
        val composite = decoder.beginStructure(descriptor)
        var index0: MusicDetailHeaderRenderer? = null
        var index1: MusicResponsiveHeaderRenderer? = null
        var localIsCountedOP = true
        // Bit 1 marks index 0 and bit 2 marks index 1, so input holding only
        // musicResponsiveHeaderRenderer yields 2.
        var bits = 0
        while (localIsCountedOP) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> localIsCountedOP = false

                0 -> {
                    // The current value is passed as the old value, so a key that appears twice is
                    // decoded again and the later value is stored.
                    index0 = composite.decodeNullableSerializableElement(descriptor, 0,
                        MusicDetailHeaderSerializer, index0) as MusicDetailHeaderRenderer?
                    bits = bits or 1
                }

                1 -> {
                    index1 = composite.decodeNullableSerializableElement(descriptor, 1,
                        MusicResponsiveHeaderRendererSerializer, index1) as MusicResponsiveHeaderRenderer?
                    bits = bits or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return MusicHeader(
            bits,
            index0,
            index1
        )
    }

    override fun serialize(encoder: Encoder, value: MusicHeader) {
        val composite = encoder.beginStructure(descriptor)
        // A null field is still written through the nullable element encoder rather than skipped.
        composite.encodeNullableSerializableElement(descriptor, 0, MusicDetailHeaderSerializer,
            value.musicDetailHeaderRenderer)
        composite.encodeNullableSerializableElement(descriptor, 1,
            MusicResponsiveHeaderRendererSerializer, value.musicResponsiveHeaderRenderer)
        composite.endStructure(descriptor)
    }
}
