/*
 * Holds one Sentinel-typed field, EMPTY, which is always null.
 */
package app.ui

object ComposerConstants {
    @JvmField val EMPTY: Sentinel? = null
}
