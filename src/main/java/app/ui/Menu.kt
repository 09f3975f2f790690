package app.ui

/**
 * Holds a single required renderer and is read and written through kotlinx.serialization.
 */
@Serializable
data class Menu(
    val menuRenderer: MenuRenderer,
) {
    companion object
}
