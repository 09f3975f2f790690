/*
 * Serializer for Request2 with two optional elements: a string array internalExperimentFlags,
 * whose serializer is unwrapped from Request2.childSerializers, and a Boolean useSsl. Decoding
 * walks element indices until DECODE_DONE and records each element seen as a bit in set. That mask
 * goes to the Request2 constructor, which receives absent elements as null or false. Encoding
 * writes an element when the encoder asks for defaults or when its value passes the check in front
 * of it.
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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ContextRequestSerializer : GeneratedSerializer<Request2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.Context.Request", this, 2).apply {
            addElement("internalExperimentFlags", isOptional = true)
            addElement("useSsl", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Request2.childSerializers

        return arrayOf(
            childSerializers[0].value as KSerializer<*>,
            BooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): Request2 = decoder.decodeStructure(descriptor) {
        val childSerializers = Request2.childSerializers

        // Bit 0x1 marks internalExperimentFlags and bit 0x2 marks useSsl. Input holding only
        // useSsl leaves set = 0x2 and the array null.
        var set = 0
        var internalExperimentFlags: Array<String>? = null
        var useSsl = false

        while (true)
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // A repeated key decodes again, with the earlier array passed as the previous
                    // value.
                    internalExperimentFlags = decodeSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0].value as KSerializer<Array<String>>,
                        internalExperimentFlags,
                    )

                    set = set or 0x1
                }

                1 -> {
                    useSsl = decodeBooleanElement(descriptor, 1)
                    set = set or 0x2
                }

                else -> throw UnknownFieldException(i)
            }

        Request2(
            set,
            internalExperimentFlags,
            useSsl,
        )
    }

    override fun serialize(encoder: Encoder, value: Request2) = encoder.encodeStructure(descriptor) {
        with(value) {
            if (shouldEncodeElementDefault(descriptor, 0) ||
                internalExperimentFlags != emptyArray<String>()
            ) {
                val childSerializers = Request2.childSerializers
                encodeSerializableElement(
                    descriptor,
                    0,
                    childSerializers[0].value as KSerializer<Array<String>>,
                    internalExperimentFlags,
                )
            }
            // useSsl is written when the encoder asks for defaults or when it is false; otherwise
            // a true value is left out.
            if (shouldEncodeElementDefault(descriptor, 1) || !useSsl) {
                encodeBooleanElement(descriptor, 1, useSsl)
            }
        }
    }
}
