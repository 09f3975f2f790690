/*
 * Kotlinx serializer for ServiceTrackingParam, covering a params list and a service string. The
 * list serializer comes from ServiceTrackingParam.lazySerializers[0], is shared by
 * childSerializers, serialize and deserialize, and is cast unchecked to a nullable list
 * serializer. Decoding collects the fields that arrived into a bit mask. It then passes service,
 * mask and params to the constructor, an order that differs from the element order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ServiceTrackingParamSerializer : GeneratedSerializer<ServiceTrackingParam> {
    /**
     * Both elements are declared non-optional, and indices 0 and 1 must match the encode and
     * decode calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.metrolist.innertube.models.ResponseContext.ServiceTrackingParam", this, 2).apply {
        addElement("params", false)
        addElement("service", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ServiceTrackingParam.lazySerializers[0].value, String.serializer())
    }
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ServiceTrackingParam) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)
        struct.encodeSerializableElement(descriptor, 0, ServiceTrackingParam.lazySerializers[0].value as KSerializer<List<*>?>, value.params)
        struct.encodeStringElement(descriptor, 1, value.service)
        struct.endStructure(descriptor)
    }
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ServiceTrackingParam {
        var service: String? = null
        var params: List<*>? = null
        // Bit 1 marks params and bit 2 marks service, so a payload with only service ends with
        // seen = 2.
        var seen = 0
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        // Read once before the loop, so every params element uses the same lazy holder.
        val lazySerializers = ServiceTrackingParam.lazySerializers
        loop@ while (true) {
            val index = struct.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The current params value is passed as the previous value, so a duplicated
                    // key replaces it.
                    params = struct.decodeSerializableElement(descriptor, 0, lazySerializers[0].value as KSerializer<List<*>?>, params)
                    seen = seen or 1
                }
                1 -> {
                    service = struct.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        return ServiceTrackingParam(service, seen, params)
    }
}
