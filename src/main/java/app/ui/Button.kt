package app.ui

import kotlinx.serialization.Serializable

/** A button as the service wraps it: its renderer under buttonRenderer. */
@Serializable(with = ButtonSerializer::class)
data class Button(
    val buttonRenderer: ButtonRenderer,
) {
    constructor(seen: Int, buttonRenderer: ButtonRenderer?) :
        this(seenOrThrow(seen, 1, ButtonSerializer.descriptor, buttonRenderer) as ButtonRenderer)
}
