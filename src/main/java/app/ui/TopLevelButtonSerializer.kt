/*
 * Reads and writes a TopLevelButton as a structure with one element, buttonRenderer, at index 0,
 * handing the element itself to ButtonRendererSerializer. The file-level suppressions and opt-in
 * allow direct use of the library's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor. When decoding, an absent element leaves the renderer null and
 * the seen mask 0, and both are passed to the TopLevelButton constructor.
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
object TopLevelButtonSerializer : GeneratedSerializer<TopLevelButton> {
    /**
     * Declares a single element whose false argument marks it as not optional. Its name is the key
     * that formats see.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.Menu.MenuRenderer.TopLevelButton", this, 1).apply {
            addElement("buttonRenderer", false)
        }

    override fun serialize(encoder: Encoder, value: TopLevelButton) {
        val composite = encoder.beginStructure(descriptor)
        // Encoded through the nullable path, so a null renderer is passed to the encoder as null.
        composite.encodeNullableSerializableElement(descriptor, 0, ButtonRendererSerializer, value.buttonRenderer)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TopLevelButton {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var buttonRenderer: ButtonRenderer? = null
        var reading = true
        var seen = 0

        while (reading) {
            // -1 marks the end of the input's elements and stops the loop.
            val index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 fails with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
                // The earlier value is passed in as the previous value, so a repeated key hands
                // the decoder what was read before.
                buttonRenderer = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ButtonRendererSerializer,
                    buttonRenderer
                )
                // Bit 0 of the seen mask records that buttonRenderer was present.
                seen = 1
                continue
            }
            reading = false
        }
        composite.endStructure(descriptor)
        return TopLevelButton(seen, buttonRenderer)
    }

    /**
     * The nullable wrapper matches the nullable element that serialize and deserialize write and
     * read.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ButtonRendererSerializer.nullable)
}
