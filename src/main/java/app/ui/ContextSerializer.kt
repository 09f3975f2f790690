/*
 * Hand-written kotlinx.serialization serializer for InnertubeContext with four elements: a
 * required client and an optional thirdParty, request and user. Decoding reads element indices
 * until the decoder signals the end, records a presence bit per element and passes that mask to
 * the InnertubeContext constructor. Encoding always writes the client and skips optional elements
 * that equal their defaults, unless the format asks for defaults.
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

object ContextSerializer : GeneratedSerializer<InnertubeContext> {
    /**
     * The element count 4 and the order of the addElement calls fix indices 0 to 3, which
     * childSerializers, deserialize and serialize all rely on; the boolean marks the element
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.metrolist.innertube.models.Context", this, 4
    ).apply {
        addElement("client", false)
        addElement("thirdParty", true)
        addElement("request", true)
        addElement("user", true)
    }

    /**
     * Only thirdParty is wrapped as nullable, matching the nullable decode and encode calls for
     * index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ClientSerializer,
        NullableSerializers.nullable(ThirdPartySerializer),
        ContextRequestSerializer,
        UserSerializer
    )

    override fun deserialize(decoder: Decoder): InnertubeContext {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements actually read: client sets 1, thirdParty 2, request 4 and user
        // 8, so input holding only client and user gives 9.
        var seen = 0
        var client: Client? = null
        var thirdParty: ThirdParty? = null
        var request: Request2? = null
        var user: User? = null
        var reading = true
        while (reading) {
            // An index of -1 (CompositeDecoder.DECODE_DONE) ends the loop; any index outside 0 to
            // 3 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The previous value is passed in, so a repeated key decodes again with the
                    // earlier result as the old value.
                    client = composite.decodeSerializableElement(descriptor, 0, ClientSerializer, client)
                    seen = seen or 1
                }
                1 -> {
                    thirdParty = composite.decodeNullableSerializableElement(descriptor, 1, ThirdPartySerializer, thirdParty)
                    seen = seen or 2
                }
                2 -> {
                    request = composite.decodeSerializableElement(descriptor, 2, ContextRequestSerializer, request)
                    seen = seen or 4
                }
                3 -> {
                    user = composite.decodeSerializableElement(descriptor, 3, UserSerializer, user)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return InnertubeContext(seen, client, thirdParty, request, user)
    }

    override fun serialize(encoder: Encoder, value: InnertubeContext) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ClientSerializer, value.client)
        // Optional elements are written only when the format asks for defaults or the value
        // differs from its default. Those defaults are null, Request2() and User().
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.thirdParty != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, ThirdPartySerializer, value.thirdParty)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.request != Request2()) {
            composite.encodeSerializableElement(descriptor, 2, ContextRequestSerializer, value.request)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.user != User()) {
            composite.encodeSerializableElement(descriptor, 3, UserSerializer, value.user)
        }
        composite.endStructure(descriptor)
    }
}
