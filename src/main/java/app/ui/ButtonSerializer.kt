/*
 * Converts a Button to and from a structure with one element, buttonRenderer, which
 * ButtonRendererSerializer handles. The descriptor, the child serializer array, serialize and
 * deserialize all treat that field as element index 0, so they must change together. Decoding
 * records whether the field appeared and passes that mark to the Button constructor along with the
 * renderer.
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

object ButtonSerializer : GeneratedSerializer<Button> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.Button", ButtonSerializer, 1).apply {
            addElement("buttonRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ButtonRendererSerializer)

    override fun serialize(encoder: Encoder, value: Button) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            ButtonRendererSerializer,
            value.buttonRenderer
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Button {
        val composite = decoder.beginStructure(descriptor)
        var renderer: ButtonRenderer? = null
        var decodeMask = 0
        var index = composite.decodeElementIndex(descriptor)
        // The loop stops on -1, the decoder's done marker. Any index other than 0 is an element
        // the descriptor does not declare, so decoding fails with UnknownFieldException.
        while (index != -1) {
            if (index != 0) {
                throw UnknownFieldException(index)
            }
            // Bit 0 means buttonRenderer was read. If the input omits the field, the mask stays 0
            // and the renderer stays null.
            decodeMask = 1
            renderer = composite.decodeSerializableElement(
                descriptor,
                0,
                ButtonRendererSerializer,
                renderer
            ) as ButtonRenderer?
            index = composite.decodeElementIndex(descriptor)
        }
        composite.endStructure(descriptor)
        return Button(decodeMask, renderer)
    }
}
