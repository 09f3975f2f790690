/*
 * Serializable search request body that pairs a context with an optional query and an optional
 * params string.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class SearchBody(
    val context: SearchContext,
    val query: String?,
    val params: String?
)
