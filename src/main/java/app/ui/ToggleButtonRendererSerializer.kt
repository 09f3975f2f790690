/*
 * Converts ToggleButtonRenderer to and from a three-element structure. Its elements, defaultIcon,
 * defaultServiceEndpoint and toggledServiceEndpoint, are all nullable, and each has its own
 * serializer. Decoding reads indices until the decoder reports the end, keeps each value, and sets
 * one mask bit per element seen. It then builds the renderer from the mask and the three values.
 * Encoding passes all three elements to the encoder in index order, nulls included.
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

object ToggleButtonRendererSerializer : GeneratedSerializer<ToggleButtonRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.MusicResponsiveHeaderRenderer.Button.ToggleButtonRenderer", this, 3).apply {
            // These names fix indices 0 to 2, and deserialize, serialize and childSerializers all
            // rely on this order.
            addElement("defaultIcon", false)
            addElement("defaultServiceEndpoint", false)
            addElement("toggledServiceEndpoint", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            NullableSerializers.nullable(IconSerializer),
            NullableSerializers.nullable(DefaultServiceEndpointSerializer),
            NullableSerializers.nullable(ToggledServiceEndpointSerializer),
        )

    override fun deserialize(decoder: Decoder): ToggleButtonRenderer {
        val descriptor = this.descriptor
        val bufferedInput: CompositeDecoder = decoder.beginStructure(descriptor)
        var defaultIcon: Icon? = null
        // Presence mask: 1 for defaultIcon, 2 for defaultServiceEndpoint, 4 for
        // toggledServiceEndpoint. Input with only the icon and the toggled endpoint gives 1 or 4 =
        // 5.
        var secondArg = 0
        var defaultServiceEndpoint: DefaultServiceEndpoint? = null
        var toggledServiceEndpoint: ToggledServiceEndpoint? = null
        var loop = true
        while (loop) {
            // -1 ends the loop, and any index outside 0 to 2 throws UnknownFieldException.
            val index = bufferedInput.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    defaultIcon = bufferedInput.decodeNullableSerializableElement(descriptor, 0, IconSerializer, defaultIcon) as Icon?
                    secondArg = secondArg or 1
                }

                1 -> {
                    // Passing the value read so far lets the decoder receive the previous result
                    // if the key repeats.
                    defaultServiceEndpoint = bufferedInput.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = DefaultServiceEndpointSerializer,
                        previousValue = defaultServiceEndpoint,
                    ) as DefaultServiceEndpoint?
                    secondArg = secondArg or 2
                }

                2 -> {
                    toggledServiceEndpoint = bufferedInput.decodeNullableSerializableElement(descriptor, 2, ToggledServiceEndpointSerializer, toggledServiceEndpoint) as ToggledServiceEndpoint?
                    secondArg = secondArg or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        bufferedInput.endStructure(descriptor)
        // Arguments follow constructor order: the mask first, then the elements by index.
        return ToggleButtonRenderer(secondArg, defaultIcon, defaultServiceEndpoint, toggledServiceEndpoint)
    }

    override fun serialize(encoder: Encoder, value: ToggleButtonRenderer) {
        val descriptor = this.descriptor
        val bufferedOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // Every element is passed to the encoder, null or not; whether a null appears in the
        // output is up to the format.
        bufferedOutput.encodeNullableSerializableElement(descriptor, 0, IconSerializer, value.defaultIcon)
        bufferedOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = DefaultServiceEndpointSerializer,
            value = value.defaultServiceEndpoint,
        )
        bufferedOutput.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 2,
            serializer = ToggledServiceEndpointSerializer,
            value = value.toggledServiceEndpoint,
        )
        // endStructure must come after the last element so the encoder can close the structure.
        bufferedOutput.endStructure(descriptor)
    }
}
