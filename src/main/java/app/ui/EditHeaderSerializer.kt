/*
 * Converts EditHeader to and from a structure with one element, musicPlaylistEditHeaderRenderer,
 * handled by MusicPlaylistEditHeaderRendererSerializer and allowed to be null. Deserialization
 * reads element indices until the decoder signals the end, then builds EditHeader from a presence
 * mask and the decoded renderer. Serialization writes that single element.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EditHeaderSerializer : GeneratedSerializer<EditHeader> {
    /**
     * Element index 0 here is the index that deserialize and serialize use. The false flag marks
     * the element as not optional in the descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicEditablePlaylistDetailHeaderRenderer.EditHeader", this, 1).apply {
            addElement("musicPlaylistEditHeaderRenderer", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MusicPlaylistEditHeaderRendererSerializer.nullable)
    override fun deserialize(decoder: Decoder): EditHeader {
        val sD = descriptor
        val input = decoder.beginStructure(sD)
        var renderer: MusicPlaylistEditHeaderRenderer? = null
        var running = true
        // bit mask of the elements that were read
        var seen = 0
        while (running) {
            val index = input.decodeElementIndex(sD)
            // -1 is the decoder's end-of-structure signal and stops the loop. Any index other than
            // 0 is rejected with UnknownFieldException.
            if (index != -1) {
                if (index != 0) {
                    throw UnknownFieldException(index)
                }
                // The value read so far is passed as the previous value, so a repeated key reaches
                // the decoder together with what was already decoded.
                renderer = input.decodeNullableSerializableElement(sD, 0, MusicPlaylistEditHeaderRendererSerializer, renderer)
                // If the key never appears, EditHeader gets a mask of 0 and a null renderer.
                seen = 1
            } else {
                running = false
            }
        }
        input.endStructure(sD)
        return EditHeader(seen, renderer)
    }
    /**
     * Element 0 is always written, even when the renderer is null.
     */
    override fun serialize(encoder: Encoder, value: EditHeader) {
        val sD = descriptor
        val output = encoder.beginStructure(sD)
        output.encodeNullableSerializableElement(sD, 0, MusicPlaylistEditHeaderRendererSerializer, value.musicPlaylistEditHeaderRenderer)
        output.endStructure(sD)
    }
}
