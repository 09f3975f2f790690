package app.ui

import kotlinx.serialization.Serializable

/**
 * All four keys must be present when decoding; only text must also be non-null.
 */
@Serializable(with = ButtonRendererSerializer::class)
data class ButtonRenderer(
    val text: ButtonText,
    val icon: Icon?,
    val navigationEndpoint: NavigationEndpoint?,
    val command: NavigationEndpoint?,
) {
    constructor(seen: Int, text: ButtonText?, navigationEndpoint: NavigationEndpoint?, command: NavigationEndpoint?, icon: Icon?) :
        this(seenOrThrow(seen, 15, ButtonRendererSerializer.descriptor, text) as ButtonText, icon, navigationEndpoint, command)
}
