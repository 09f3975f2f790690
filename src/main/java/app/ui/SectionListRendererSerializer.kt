/*
 * Converts SectionListRenderer to and from a structure of three indexed elements: header, contents
 * and continuations. All three are nullable when written and read. header goes through
 * SectionListHeaderSerializer. contents and continuations use serializers taken from slots 1 and 2
 * of SectionListRenderer.serializers. Deserializing records in a bit mask which elements were
 * present and passes that mask, with the decoded values, to the SectionListRenderer constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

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

object SectionListRendererSerializer : GeneratedSerializer<SectionListRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.SectionListRenderer", this, 3).apply {
            addElement("header", isOptional = false)
            addElement("contents", isOptional = false)
            addElement("continuations", isOptional = false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 1 and 2 of this array are read. The entries are used without a null check,
        // and their value is cast to the list serializer each element needs.
        val typeParamsSerializers = SectionListRenderer.serializers
        // The order must match the descriptor indices, and each entry is made nullable to match
        // the nullable decode and encode calls.
        return arrayOf(
            SectionListHeaderSerializer.nullable,
            (typeParamsSerializers[1].value as KSerializer<Any>).nullable,
            (typeParamsSerializers[2].value as KSerializer<Any>).nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SectionListRenderer {
        val d = descriptor
        val q = decoder.beginStructure(d)
        val typeParamsSerializers = SectionListRenderer.serializers

        var header: ChipCloudHeader? = null
        var contents: List<List<SectionListRendererContent>?>? = null
        var continuations: List<Continuation?>? = null
        // Bit 1 marks header, bit 2 marks contents and bit 4 marks continuations.
        var bitMask = 0
        var done = false

        while (!done) {
            // Elements may arrive in any order, and each decode call gets the value read so far
            // for that element. An index outside 0 to 2 throws UnknownFieldException.
            when (val i = q.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    header = q.decodeNullableSerializableElement(d, 0, SectionListHeaderSerializer, header)
                    bitMask = bitMask or 1
                }
                1 -> {
                    contents = q.decodeNullableSerializableElement(
                        d, 1,
                        typeParamsSerializers[1].value as KSerializer<List<List<SectionListRendererContent>?>>,
                        contents,
                    )
                    bitMask = bitMask or 2
                }
                2 -> {
                    continuations = q.decodeNullableSerializableElement(
                        d, 2,
                        typeParamsSerializers[2].value as KSerializer<List<Continuation?>>,
                        continuations,
                    )
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }

        q.endStructure(d)
        // For example, input holding only a header gives a bit mask of 1, with contents and
        // continuations left null.
        return SectionListRenderer(bitMask, header, contents, continuations)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SectionListRenderer) {
        val d = descriptor
        val r = encoder.beginStructure(d)
        r.encodeNullableSerializableElement(d, 0, SectionListHeaderSerializer, value.header)
        val typeParamsSerializers = SectionListRenderer.serializers
        // contents and continuations are written in index order after the header, and either may
        // be null.
        r.encodeNullableSerializableElement(d, 1, typeParamsSerializers[1].value as KSerializer<Any>, value.contents)
        r.encodeNullableSerializableElement(d, 2, typeParamsSerializers[2].value as KSerializer<Any>, value.continuations)
        r.endStructure(d)
    }
}
