/*
 * Serializable wrapper around a single MenuRenderer, encoded through MenuSerializer.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable(with = MenuSerializer::class)
data class Menu(
    val menuRenderer: MenuRenderer,
) {
    /**
     * Decoding constructor: passes the seen flags, mask 1 and descriptor to seenOrThrow, then
     * casts the renderer.
     */
    constructor(seen: Int, menuRenderer: MenuRenderer?) : this(seenOrThrow(seen, 1, MenuSerializer.descriptor, menuRenderer) as MenuRenderer)

    companion object
}
