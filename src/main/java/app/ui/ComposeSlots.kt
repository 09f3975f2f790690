/*
 * Holds the runtime's empty-slot marker, returned by rememberedValue before any write.
 */
package app.ui

object ComposeSlots {
    @JvmField val empty: Any = Composer.Empty
}
