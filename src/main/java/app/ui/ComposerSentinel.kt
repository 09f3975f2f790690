/*
 * Exposes the runtime's empty-slot marker as a static field.
 */
package app.ui

object ComposerSentinel {
    @JvmField val empty: Any = Composer.Empty
}
