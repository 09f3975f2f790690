/*
 * Exposes Composer.Empty as a static field typed Any, readable from Java.
 */
package app.ui

object UiComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
}
