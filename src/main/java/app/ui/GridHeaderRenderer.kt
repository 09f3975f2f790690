/*
 * Serializable grid header title, handled by the custom GridHeaderRendererSerializer.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = GridHeaderRendererSerializer::class)
data class GridHeaderRenderer(
    val title: TitleText
)
