/*
 * Exposes Composer.Empty, the value rememberedValue returns for an unset slot.
 */
package app.ui

object x30 {
    @JvmField val a: Any = Composer.Empty
}
