/*
 * Holds an optional play navigation endpoint; the secondary constructor routes the endpoint
 * through seenOrThrow with the seen value before storing it.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = MusicPlayButtonSerializer::class)
data class MusicPlayButtonRenderer(
    val playNavigationEndpoint: NavigationEndpoint?,
) {
    constructor(seen: Int, playNavigationEndpoint: NavigationEndpoint?) :
        this(seenOrThrow(seen, 1, MusicPlayButtonSerializer.descriptor, playNavigationEndpoint))
}
