/*
 * A touch-exploration host carrying one untyped delegate, null until it is set.
 */
package app.ui

abstract class EndIconHost : TouchExplorationHost {
    @JvmField var delegate: Any? = null
}
