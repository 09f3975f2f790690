/*
 * Gives the runtime's empty-slot marker under two field names.
 */
package app.ui

object ComposerCompanion {
    @JvmField val Empty: Any = Composer.Empty
    @JvmField val EMPTY: Any = Composer.Empty
}
