/*
 * Converts ButtonRenderer to and from kotlinx.serialization formats using four elements at fixed
 * indices: text, navigationEndpoint, command and icon. Decoding accepts the elements in any order,
 * keeps a bitmask of which indices it saw, and hands that mask to the constructor together with
 * the values. Encoding writes all four elements every time, including the null ones. The
 * descriptor built in init serves both directions, and its element order is the index order that
 * childSerializers, deserialize and serialize all share.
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

/** Serializer for [ButtonRenderer]. */
object ButtonRendererSerializer : GeneratedSerializer<ButtonRenderer> {
    /**
     * Assigned once in init and used by every structure begin and end below.
     */
    override val descriptor: SerialDescriptor

    init {
        val pluginDescriptor =
            PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.Button.ButtonRenderer", this, 4)
        // The false flag marks each element as not optional, and the order of these calls fixes
        // indices 0 to 3.
        pluginDescriptor.addElement("text", false)
        pluginDescriptor.addElement("navigationEndpoint", false)
        pluginDescriptor.addElement("command", false)
        pluginDescriptor.addElement("icon", false)
        descriptor = pluginDescriptor
    }

    /**
     * Array positions match descriptor indices; only text is non-nullable, and navigationEndpoint
     * and command share one serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val navigationSerializer = NavigationEndpointSerializer
        val navigationEndpoint = Serializers.nullable(navigationSerializer)
        val command = Serializers.nullable(navigationSerializer)
        val icon = Serializers.nullable(IconSerializer)
        return arrayOf<KSerializer<*>>(ButtonTextSerializer, navigationEndpoint, command, icon)
    }

    override fun deserialize(decoder: Decoder): ButtonRenderer {
        val composite = decoder.beginStructure(descriptor)
        // Bits are 1 for text, 2 for navigationEndpoint, 4 for command and 8 for icon; input
        // holding only text and icon yields 9.
        var mask = 0
        var text: ButtonText? = null
        var navigationEndpoint: NavigationEndpoint? = null
        var command: NavigationEndpoint? = null
        var icon: Icon? = null
        var reading = true
        while (reading) {
            // The -1 index signals the end of the structure and stops the loop; any index above 3
            // throws UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The earlier value is passed in, so a repeated key decodes with the previous
                    // value available to the serializer.
                    text = composite.decodeSerializableElement(descriptor, 0, ButtonTextSerializer, text) as ButtonText?
                    mask = mask or 1
                }
                1 -> {
                    navigationEndpoint = composite.decodeNullableSerializableElement(
                        descriptor, 1, NavigationEndpointSerializer, navigationEndpoint
                    ) as NavigationEndpoint?
                    mask = mask or 2
                }
                2 -> {
                    command = composite.decodeNullableSerializableElement(
                        descriptor, 2, NavigationEndpointSerializer, command
                    ) as NavigationEndpoint?
                    mask = mask or 4
                }
                3 -> {
                    icon = composite.decodeNullableSerializableElement(descriptor, 3, IconSerializer, icon) as Icon?
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Fields never seen stay null, and the mask tells the constructor which ones were present.
        return ButtonRenderer(mask, text, navigationEndpoint, command, icon)
    }

    override fun serialize(encoder: Encoder, value: ButtonRenderer) {
        val composite = encoder.beginStructure(descriptor)
        val elements = composite as CompositeEncoder
        // Text is written as non-nullable; the other three go through the nullable encode so a
        // null value is still written.
        elements.encodeSerializableElement(descriptor, 0, ButtonTextSerializer, value.text)
        val navigationSerializer = NavigationEndpointSerializer
        elements.encodeNullableSerializableElement(descriptor, 1, navigationSerializer, value.navigationEndpoint)
        elements.encodeNullableSerializableElement(descriptor, 2, navigationSerializer, value.command)
        elements.encodeNullableSerializableElement(descriptor, 3, IconSerializer, value.icon)
        composite.endStructure(descriptor)
    }
}
