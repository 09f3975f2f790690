/*
 * One page of untyped, nullable search items plus an optional continuation.
 */
package app.ui

data class SearchResult(
    val items: List<Any?>,
    val continuation: String?
)
