/*
 * Holds one trace-marker field, which is always null.
 */
package app.ui

object ComposeTrace {
    @JvmField val marker: TraceMarker? = null
}
