/*
 * Converts GridRenderer to and from a structure of three indexed elements: header, items and
 * continuations. The descriptor fixes the element names and their indices 0 to 2.
 * childSerializers, deserialize and serialize all use those same indices. header goes through
 * GridHeaderSerializer. items and continuations use serializers taken from slots 1 and 2 of
 * GridRenderer.serializers. Deserializing records in a bit mask which elements were present and
 * passes that mask to the GridRenderer constructor.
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

object GridRendererSerializer : GeneratedSerializer<GridRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.GridRenderer", this, 3).apply {
            addElement("header", isOptional = false)
            addElement("items", isOptional = false)
            addElement("continuations", isOptional = false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 1 and 2 of this array are read, and !! throws if either entry is null.
        val typeParamsSerializers = GridRenderer.serializers
        // The array order must match the element indices. items is the only entry not made
        // nullable, which matches the non-null decode and encode calls used for it below.
        return arrayOf(
            GridHeaderSerializer.nullable,
            typeParamsSerializers[1]!!.value,
            (typeParamsSerializers[2]!!.value as KSerializer<Any>).nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GridRenderer {
        val d = descriptor
        val q = decoder.beginStructure(d)
        val typeParamsSerializers = GridRenderer.serializers

        var header: GridHeader? = null
        var items: List<GridRendererItem?>? = null
        var continuations: List<Continuation?>? = null
        // Bit 1 marks header, bit 2 marks items and bit 4 marks continuations.
        var bitMask = 0
        var done = false

        while (!done) {
            // Elements may arrive in any order. Each decode call gets the value read so far for
            // that element, so a repeated element is handed its earlier value. An index outside 0
            // to 2 throws UnknownFieldException.
            when (val i = q.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    header = q.decodeNullableSerializableElement(d, 0, GridHeaderSerializer, header)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // items uses the non-null decode call, unlike header and continuations.
                    items = q.decodeSerializableElement(
                        d, 1,
                        typeParamsSerializers[1]!!.value as KSerializer<List<GridRendererItem?>>,
                        items,
                    )
                    bitMask = bitMask or 2
                }
                2 -> {
                    continuations = q.decodeNullableSerializableElement(
                        d, 2,
                        typeParamsSerializers[2]!!.value as KSerializer<List<Continuation?>>,
                        continuations,
                    )
                    bitMask = bitMask or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // endStructure runs only after the decoder reports DECODE_DONE, which closes the structure
        // that beginStructure opened.
        q.endStructure(d)
        // For example, input holding only items and continuations leaves header null and gives a
        // bit mask of 2 | 4 = 6.
        return GridRenderer(bitMask, header, items, continuations)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: GridRenderer) {
        val d = descriptor
        val r = encoder.beginStructure(d)
        r.encodeNullableSerializableElement(d, 0, GridHeaderSerializer, value.header)
        val typeParamsSerializers = GridRenderer.serializers
        // items is written with the non-null encode call. header and continuations may be written
        // as null.
        r.encodeSerializableElement(d, 1, typeParamsSerializers[1]!!.value as KSerializer<Any>, value.items)
        r.encodeNullableSerializableElement(d, 2, typeParamsSerializers[2]!!.value as KSerializer<Any>, value.continuations)
        r.endStructure(d)
    }
}
