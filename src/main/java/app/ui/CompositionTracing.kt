/*
 * Holds a single trace-marker field, which is always null.
 */
package app.ui

object CompositionTracing {
    @JvmField val marker: TraceMarker? = null
}
