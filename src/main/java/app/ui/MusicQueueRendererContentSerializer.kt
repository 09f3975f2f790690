/*
 * kotlinx.serialization serializer for PlaylistPanelContent, which has one required element,
 * playlistPanelRenderer, coded with PlaylistPanelRenderer's serializer. serialize writes that
 * element inside a structure. deserialize reads element indexes until DECODE_DONE, records the
 * elements it saw in a bit mask, and passes the mask and value to PlaylistPanelContent's
 * constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicQueueRendererContentSerializer : GeneratedSerializer<PlaylistPanelContent> {
    /**
     * The element count 1 means index 0 is the only valid index, and serialize and deserialize
     * both rely on that.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicQueueRenderer.Content", this, 1).apply {
        addElement("playlistPanelRenderer", isOptional = false)
    }

    /**
     * Element serializers are listed in index order, so entry 0 matches element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PlaylistPanelRenderer.serializer(),
    )

    override fun serialize(encoder: Encoder, value: PlaylistPanelContent) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeSerializableElement(desc, 0, PlaylistPanelRenderer.serializer(), value.playlistPanelRenderer)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): PlaylistPanelContent {
        val desc = descriptor
        var bitMask0 = 0
        var local0: PlaylistPanelRenderer? = null
        var input = decoder.beginStructure(desc)
        var endOfLoopDummy = true
        // The flag stays true until the decoder reports DECODE_DONE. Any index other than 0 throws
        // UnknownFieldException.
        while(endOfLoopDummy) {
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> endOfLoopDummy = false
                0 -> {
                    // The value read so far is passed as the previous value, in case the element
                    // appears again.
                    local0 = input.decodeSerializableElement(desc, 0, PlaylistPanelRenderer.serializer(), local0)
                    // Bit 0x1 marks element 0 as present. If the input never names it, the mask
                    // stays 0 and local0 stays null.
                    bitMask0 = bitMask0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PlaylistPanelContent(bitMask0, local0)
    }
}
