/*
 * Serializable wrapper holding one optional tabbed search results section.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class Contents(
    val tabbedSearchResultsRenderer: SectionContainer?,
)
