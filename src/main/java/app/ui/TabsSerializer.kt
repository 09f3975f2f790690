/*
 * Writes and reads Tabs as a structure through kotlinx.serialization, always using the first lazy
 * entry of Tabs.serializers for the element. Decoding tracks which element arrived in a bit mask
 * and passes that mask, with the decoded list, to the Tabs constructor.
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

/** Serializer for [Tabs], which has a single required "tabs" element. */
object TabsSerializer : GeneratedSerializer<Any?> {
    /**
     * The element count 1 must equal the number of addElement calls; passing false marks tabs as
     * not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.metrolist.innertube.models.Tabs",
                this,
                1,
            )
            .apply { addElement("tabs", false) }

    /**
     * Returns the same serializer that serialize and deserialize use, so the descriptor's element
     * and the actual encoding agree.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Tabs.serializers[0].value as KSerializer<*>)

    override fun serialize(
        encoder: Encoder,
        value: Any?,
    ) {
        val tabs = value as Tabs
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializer = Tabs.serializers[0].value as KSerializer<Any?>
        (composite as CompositeEncoder).encodeSerializableElement(
            descriptor,
            0,
            serializer,
            tabs.tabs,
        )
        // endStructure must follow the element so the encoder can close the structure it began.
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = Tabs.serializers
        // tabs starts as null and is passed back as the previous value, so if index 0 appears
        // twice the second read receives the first result.
        var tabs: List<*>? = null
        // Bit mask of the elements that were read.
        var seenElements = 0

        // Reads until nextIndex returns -1. Any index other than 0 throws UnknownFieldException.
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    tabs =
                        input.decodeSerializableElement(
                            descriptor,
                            0,
                            serializers[0].value as KSerializer<*>,
                            tabs,
                        ) as List<*>?
                    seenElements = 1
                }

                -1 -> {
                    break
                }

                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)

        // With no tabs element in the input, this passes mask 0 and null; with one, it passes mask
        // 1 and the list.
        return Tabs(seenElements, tabs)
    }
}
