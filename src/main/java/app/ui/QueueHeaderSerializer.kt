/*
 * Reads and writes MusicQueueHeader as a structure of two nullable TitleText elements, title and
 * subtitle, and RunsSerializer handles both. deserialize takes the elements in whatever order the
 * decoder gives them and marks each one found in a bitmask. It then builds the header from that
 * mask and the two values. serialize writes both elements on every call.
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
public object QueueHeaderSerializer : GeneratedSerializer<MusicQueueHeader> {
    /**
     * Both elements are declared non-optional, which is why serialize writes them even when they
     * are null.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicQueueRenderer.Header.MusicQueueHeaderRenderer", this, 2).apply {
        addElement("title", isOptional = false)
        addElement("subtitle", isOptional = false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable,
        RunsSerializer.nullable,
    )

    public override fun deserialize(decoder: Decoder): MusicQueueHeader {
        val dec = decoder.beginStructure(descriptor)
        var loopFlag = true
        // Bit 0 marks title and bit 1 marks subtitle, so a header with both ends with mask 3 and
        // one with only subtitle ends with mask 2.
        var bitMask0 = 0
        var local0: TitleText? = null
        var local1: TitleText? = null
        while (loopFlag) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loopFlag = false
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(descriptor, 0, RunsSerializer, local0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(descriptor, 1, RunsSerializer, local1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Called after DECODE_DONE so the decoder can close the structure before the header is
        // built.
        dec.endStructure(descriptor)
        return MusicQueueHeader(
            bitMask0,
            local0,
            local1,
        )
    }

    public override fun serialize(encoder: Encoder, value: MusicQueueHeader) {
        val enc = encoder.beginStructure(descriptor)
        // There is no null check here, so a missing title is written as an explicit null rather
        // than left out.
        enc.encodeNullableSerializableElement(descriptor, 0, RunsSerializer, value.title)
        enc.encodeNullableSerializableElement(descriptor, 1, RunsSerializer, value.subtitle)
        enc.endStructure(descriptor)
    }
}
