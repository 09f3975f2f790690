/*
 * Converts MusicNavigationButtonIconStyle to and from a structure with a single element, icon, at
 * index 0, encoded with IconSerializer. Deserializing loops until the decoder is done, keeps the
 * last icon it read and records in a bit mask whether that icon appeared.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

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

public object MusicNavigationButtonIconStyleSerializer : GeneratedSerializer<MusicNavigationButtonIconStyle> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicNavigationButtonRenderer.IconStyle", this, 1).apply {
            addElement("icon", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IconSerializer)
    }

    override fun deserialize(decoder: Decoder): MusicNavigationButtonIconStyle {
        val d = descriptor
        val q = decoder.beginStructure(d)
        var icon: IconStyleIcon? = null
        // The mask is 1 if an icon element was read and 0 otherwise, in which case icon stays
        // null.
        var bitMask = 0
        var done = false
        while (!done) {
            when (val i = q.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // A repeated icon element is decoded with the earlier value passed in. Any
                    // index other than 0 throws UnknownFieldException.
                    icon = q.decodeSerializableElement(d, 0, IconSerializer, icon)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        q.endStructure(d)
        return MusicNavigationButtonIconStyle(bitMask, icon)
    }

    override fun serialize(encoder: Encoder, value: MusicNavigationButtonIconStyle) {
        val d = descriptor
        val r = encoder.beginStructure(d)
        // Serialization always writes the icon, at index 0.
        r.encodeSerializableElement(d, 0, IconSerializer, value.icon)
        r.endStructure(d)
    }
}
