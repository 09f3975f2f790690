/*
 * MenuNavigationItem is converted to and from any kotlinx.serialization format by hand, with three
 * elements, text, icon and navigationEndpoint, each marked required in the descriptor. The element
 * indices 0 to 2 are shared by the descriptor, childSerializers, the decode loop and serialize, so
 * their order must match in all four. The file-level annotations allow the library's internal
 * serializer classes to be used here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MenuNavigationItemSerializer : GeneratedSerializer<MenuNavigationItem> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.Menu.MenuRenderer.Item.MenuNavigationItemRenderer", this, 3).apply {
        addElement("text", false)
        addElement("icon", false)
        addElement("navigationEndpoint", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Runs.serializer(),
        Icon.serializer(),
        NavigationEndpoint.serializer(),
    )

    /**
     * Elements may arrive in any order. The loop runs until the decoder reports DECODE_DONE and
     * sets one bit per element it sees, so input with all three gives 7, and input missing icon
     * gives 5.
     */
    override fun deserialize(decoder: Decoder): MenuNavigationItem {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)

        var text: Runs? = null
        var bitField0 = 0
        var icon: Icon? = null
        var navigationEndpoint: NavigationEndpoint? = null
        var decoding = true

        while (decoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                // The earlier value is passed back as the previous value, so a repeated element is
                // decoded again rather than rejected.
                0 -> { text = input.decodeSerializableElement(descriptor, 0, Runs.serializer(), text); bitField0 = bitField0 or 0x00000001 }
                1 -> { icon = input.decodeSerializableElement(descriptor, 1, Icon.serializer(), icon); bitField0 = bitField0 or 0x00000002 }
                2 -> { navigationEndpoint = input.decodeSerializableElement(descriptor, 2, NavigationEndpoint.serializer(), navigationEndpoint); bitField0 = bitField0 or 0x00000004 }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)

        // the seen-fields mask lets the constructor report missing fields
        return MenuNavigationItem(
            bitField0,
            text,
            icon,
            navigationEndpoint,
        )
    }

    /**
     * All three elements are written in index order with no default-skipping, so each one appears
     * in every output.
     */
    override fun serialize(encoder: Encoder, value: MenuNavigationItem) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeSerializableElement(descriptor, 0, Runs.serializer(), value.text)
        output.encodeSerializableElement(descriptor, 1, Icon.serializer(), value.icon)
        output.encodeSerializableElement(descriptor, 2, NavigationEndpoint.serializer(), value.navigationEndpoint)

        output.endStructure(descriptor)
    }
}
