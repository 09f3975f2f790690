/*
 * Reads the composer's compound key hash. The marker is always null.
 */
package app.ui

object CompositionKeys {
    @JvmField val marker: TraceMarker? = null

    @JvmStatic
    fun currentKeyHash(composer: Composer): Int = composer.compoundKeyHash
}
