/*
 * Serializable page of shelf contents, where continuations may be null and not only empty.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class MusicShelfContinuation(val contents: List<MusicShelfContent>, val continuations: List<ShelfContinuation>?)
