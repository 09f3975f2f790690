/*
 * Kotlinx serializer for SearchEndpoint that writes and reads a two-field structure: params as a
 * nullable string and query as a string. The descriptor, childSerializers, serialize and
 * deserialize all share the element order, index 0 params and index 1 query, so they must change
 * together. Decoding records which fields arrived in a bit mask and hands it to SearchEndpoint's
 * constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SearchEndpointSerializer : GeneratedSerializer<SearchEndpoint> {
    /**
     * Passing false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.SearchEndpoint", this, 2).apply {
        addElement("params", false)
        addElement("query", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer())
    }
    override fun serialize(encoder: Encoder, value: SearchEndpoint) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.params)
        struct.encodeStringElement(descriptor, 1, value.query)
        struct.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): SearchEndpoint {
        var query: String? = null
        var params: String? = null
        // seen is assigned in every branch that does not throw, so it is always set before being
        // copied into seen1.
        var seen: Int
        var seen1 = 0
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        loop@ while (true) {
            val index = struct.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    seen = seen1 or 1
                    // The earlier params value is passed as the old value, so a repeated key
                    // overwrites it.
                    params = struct.decodeNullableSerializableElement(descriptor, 0, String.serializer(), params)
                }
                1 -> {
                    seen = seen1 or 2
                    query = struct.decodeStringElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(index)
            }
            seen1 = seen
        }
        struct.endStructure(descriptor)
        // Input with only query gives seen1 = 2; input with both keys gives 3.
        return SearchEndpoint(seen1, params, query)
    }
}
