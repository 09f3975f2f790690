package app.ui

/** A widget's run along one axis, with its start and end nodes. */
abstract class LayoutRun {
    @JvmField val start = RunNode(this)
    @JvmField val end = RunNode(this)
    abstract fun wrapSize(): Long
}
