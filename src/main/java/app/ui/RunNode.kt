package app.ui

/** One end of a layout run in the solver graph: its run, margin, and the dependencies it notifies. */
open class RunNode(@JvmField var run: LayoutRun?) : NodeDependency {
    @JvmField val dependents = ArrayList<NodeDependency>()
    @JvmField var margin: Int = 0
}
