/*
 * Two serializable types: a service name with its list of key-value tracking parameters, and the
 * key-value pair itself. The secondary constructors rebuild each type from raw decoded fields and
 * a seen mask, which goes to seenOrThrow with 3 before the fields are cast.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/** ResponseContext.ServiceTrackingParam: one service's tracking parameters. */
@Serializable(with = ServiceTrackingParamSerializer::class)
data class ServiceTrackingParam(
    val params: List<TrackingParam>,
    val service: String,
) {
    /**
     * service as String throws if the name was never decoded, because null cannot be cast to
     * String.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(service: String?, seen: Int, params: List<*>?) :
        this(seenOrThrow(seen, 3, ServiceTrackingParamSerializer.descriptor, params) as List<TrackingParam>, service as String)

    companion object {
        // Holds one lazily built serializer, for lists of TrackingParam.
        val lazySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(ResponseContextServiceTrackingParamSerializer) })
    }
}

@Serializable(with = ResponseContextServiceTrackingParamSerializer::class)
data class TrackingParam(
    val key: String,
    val value: String,
) {
    constructor(seen: Int, key: String?, value: String?) :
        this(seenOrThrow(seen, 3, ResponseContextServiceTrackingParamSerializer.descriptor, key) as String, value as String)
}
