/*
 * Serializable response metadata with optional visitor data and an optional list of service
 * tracking parameters.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class ResponseContext(
    val visitorData: String?,
    val serviceTrackingParams: List<ServiceTrackingParam>?,
)
