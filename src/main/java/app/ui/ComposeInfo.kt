/*
 * Holds one nullable trace marker field, which is always null.
 */
package app.ui

object ComposeInfo {
    @JvmField val marker: TraceMarker? = null
}
