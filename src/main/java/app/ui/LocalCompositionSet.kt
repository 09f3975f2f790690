/*
 * Holds three TraceMarker fields, each set to null at initialization.
 */
package app.ui

object LocalCompositionSet {
    @JvmField val marker: TraceMarker? = null
    @JvmField val traceKey: TraceMarker? = null
    @JvmField val instance: TraceMarker? = null
}
