/*
 * Serializes Menu as a structure with one element, menuRenderer, which is handled by
 * MenuRendererSerializer. deserialize loops over element indexes until DECODE_DONE and records in
 * a bit mask whether menuRenderer appeared. It then passes that mask and the value to the Menu
 * constructor. serialize writes the single element unconditionally. The file-level suppressions
 * reach the library's internal GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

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
import kotlinx.serialization.internal.StringSerializer

object MenuSerializer : GeneratedSerializer<Menu> {
    /**
     * The element count of 1 must match the single addElement call; false marks menuRenderer as
     * not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.Menu", this, 1).apply { addElement("menuRenderer", false) }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MenuRendererSerializer)
    override fun deserialize(decoder: Decoder): Menu {
        val c = decoder.beginStructure(descriptor)
        var m: MenuRenderer? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        var keep = true
        while (keep) {
            when (val i = c.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> keep = false
                0 -> {
                    // The earlier m is passed as the previous value, so a repeated key hands that
                    // result back to the decoder.
                    m = c.decodeSerializableElement(descriptor, 0, MenuRendererSerializer, m)
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(descriptor)
        // With empty input, seen stays 0 and m stays null, and Menu receives both as they are.
        return Menu(seen, m)
    }
    override fun serialize(encoder: Encoder, value: Menu) {
        val c = encoder.beginStructure(descriptor)
        c.encodeSerializableElement(descriptor, 0, MenuRendererSerializer, value.menuRenderer)
        c.endStructure(descriptor)
    }
}
