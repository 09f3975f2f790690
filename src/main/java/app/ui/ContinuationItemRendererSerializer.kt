/*
 * Serializer for ContinuationItemRenderer with one element, continuationEndpoint, which may be
 * null. Decoding reads that element through decodeNullableSerializableElement and sets the seen
 * mask to 1. If the input lacks it, the mask stays 0 and the endpoint stays null, and both go to
 * the ContinuationItemRenderer constructor. Encoding always writes the element, null included.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ContinuationItemRendererSerializer : GeneratedSerializer<ContinuationItemRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.ContinuationItemRenderer", this, 1).apply {
            addElement("continuationEndpoint", isOptional = false)
        }

    /**
     * The child list uses the nullable wrapper so the element type matches the nullable field.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContinuationEndpointSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ContinuationItemRenderer = decoder.decodeStructure(descriptor) {
        var set = 0
        var continuationEndpoint: ContinuationEndpoint? = null

        while (true)
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The plain endpoint serializer is given here because the nullable decode call
                    // handles a null value itself. A repeated key passes the earlier value back
                    // in.
                    continuationEndpoint = decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContinuationEndpointSerializer,
                        continuationEndpoint,
                    )
                    // Assigned rather than or-ed, since there is a single element bit.
                    set = 1
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }

        ContinuationItemRenderer(
            set,
            continuationEndpoint,
        )
    }

    override fun serialize(encoder: Encoder, value: ContinuationItemRenderer) = encoder.encodeStructure(descriptor) {
        with(value) {
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContinuationEndpointSerializer,
                continuationEndpoint,
            )
        }
    }
}
