/*
 * Holds one music shelf continuation, serialized through ContinuationContentsSerializer.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = ContinuationContentsSerializer::class)
data class ContinuationContents(
    val musicShelfContinuation: MusicShelfContinuation
)
