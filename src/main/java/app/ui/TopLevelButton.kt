/*
 * Serializable wrapper around an optional button renderer whose extra constructor takes the
 * decoder's seen-fields mask.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = TopLevelButtonSerializer::class)
data class TopLevelButton(
    val buttonRenderer: ButtonRenderer?,
) {
    constructor(seen: Int, buttonRenderer: ButtonRenderer?) : this(seenOrThrow(seen, 1, TopLevelButtonSerializer.descriptor, buttonRenderer))

    companion object
}
