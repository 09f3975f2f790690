/*
 * Serializes ThumbnailOverlay as a structure with one element, musicItemThumbnailOverlayRenderer,
 * and hands its value to ThumbnailOverlayRendererSerializer in both directions. Decoding loops
 * over element indices until done and records in a bitmask whether the element appeared.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicOverlaySerializer : GeneratedSerializer<ThumbnailOverlay> {

    /**
     * Element 0 is declared non-optional, and the element count of 1 must match the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicResponsiveListItemRenderer.Overlay", this, 1).apply {
            addElement("musicItemThumbnailOverlayRenderer", false)
        }

    /**
     * The array position matches element index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ThumbnailOverlayRendererSerializer)

    override fun serialize(encoder: Encoder, value: ThumbnailOverlay) {
        val output = encoder.beginStructure(descriptor)
        // Writes element 0 unconditionally, so every encoded overlay carries the renderer field.
        output.encodeSerializableElement(descriptor, 0, ThumbnailOverlayRendererSerializer, value.musicItemThumbnailOverlayRenderer)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ThumbnailOverlay {
        val input = decoder.beginStructure(descriptor)
        var renderer: ThumbnailOverlayRenderer? = null
        var seenFields = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Passing the earlier renderer lets a repeated key decode with the previous
                    // value available. Bit 0 of seenFields marks the field as present, so an empty
                    // object yields mask 0 and a null renderer.
                    renderer = input.decodeSerializableElement(descriptor, 0, ThumbnailOverlayRendererSerializer, renderer)
                    seenFields = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask of decoded fields goes to the model's constructor together with the value
        return ThumbnailOverlay(seenFields, renderer)
    }
}
