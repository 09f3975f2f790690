/*
 * A static entry point that invalidates a tracked node through the node's own invalidate.
 */
package app.ui

object NodeInvalidation {
    /** Invalidates [node]. */
    @JvmStatic fun invalidate(node: TrackedNode) = node.invalidate()
}
