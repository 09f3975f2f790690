/*
 * kotlinx.serialization serializer for FlexColumnRenderer, which has one element, text, a nullable
 * Runs value. serialize writes text inside a structure, and null is written as an explicit null.
 * deserialize reads element indexes until DECODE_DONE and accepts a null value. It tracks the
 * elements it has seen in a bit mask, which it passes with the value to FlexColumnRenderer's
 * constructor.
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
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicResponsiveListItemFlexColumnSerializer : GeneratedSerializer<FlexColumnRenderer> {
    /**
     * With one element, index 0 is the only valid index. The element is not optional, even though
     * its value may be null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer", this, 1).apply {
        addElement("text", isOptional = false)
    }

    /**
     * The nullable wrapper matches the nullable encode and decode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Runs.serializer().nullable,
    )

    override fun serialize(encoder: Encoder, value: FlexColumnRenderer) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // A null text is encoded as null, not left out.
        output.encodeNullableSerializableElement(desc, 0, Runs.serializer(), value.text)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): FlexColumnRenderer {
        val desc = descriptor
        var bitMask0 = 0
        var local0: Runs? = null
        var input = decoder.beginStructure(desc)
        var endOfLoopDummy = true
        while(endOfLoopDummy) {
            // Any index other than 0 throws UnknownFieldException, and DECODE_DONE clears the loop
            // flag.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> endOfLoopDummy = false
                0 -> {
                    // Accepts a null value. The value read so far is passed as the previous value.
                    local0 = input.decodeNullableSerializableElement(desc, 0, Runs.serializer(), local0)
                    // Bit 0x1 marks text as seen. This is separate from its value, since text may
                    // be present but null.
                    bitMask0 = bitMask0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return FlexColumnRenderer(bitMask0, local0)
    }
}
