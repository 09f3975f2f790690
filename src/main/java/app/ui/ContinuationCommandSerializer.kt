/*
 * Serializes ContinuationCommand by hand with kotlinx.serialization, using one element, token, a
 * nullable string. Decoding reads element indices until the decoder reports the end, keeps a bit
 * mask of which elements arrived, and hands that mask with the token to the ContinuationCommand
 * constructor. Encoding always writes token, null included.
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

object ContinuationCommandSerializer : GeneratedSerializer<ContinuationCommand> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.metrolist.innertube.models.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand",
            this,
            1
        ).apply {
            // False marks token as not optional in the descriptor.
            addElement("token", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            NullableSerializers.nullable(StringSerializer)
        )

    override fun deserialize(decoder: Decoder): ContinuationCommand {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var token: String? = null
        // Bit 0 is set once token is decoded, so a missing token yields mask 0 and a present one,
        // even if null, yields 1.
        var flags = 0
        var more = true

        while (more) {
            val index = composite.decodeElementIndex(descriptor)
            // Index -1 is CompositeDecoder.DECODE_DONE; any index other than 0 or -1 throws
            // UnknownFieldException.
            when (index) {
                0 -> {
                    // The prior token is passed as the old value, so a repeated token element just
                    // replaces it.
                    token = composite.decodeNullableSerializableElement(
                        descriptor, 0, StringSerializer, token
                    )
                    flags = flags or 1
                }

                -1 -> more = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        return ContinuationCommand(flags, token)
    }

    override fun serialize(
        encoder: Encoder,
        value: ContinuationCommand
    ) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.token)
        composite.endStructure(descriptor)
    }
}
