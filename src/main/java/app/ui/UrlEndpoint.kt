/*
 * Serializable holder of an optional url and target, both null by default.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class UrlEndpoint(val url: String? = null, val target: String? = null)
