package app.ui

/** The node applier shape that ComposeNodeApplier fills: a root, the current target, and the edits. */
abstract class TargetApplier(val root: Any?) {
    var target: Any? = root

    abstract fun insertTop(index: Int, instance: Any?)

    abstract fun remove(index: Int, instance: Any?)

    abstract fun move(from: Int, to: Int, count: Int)

    abstract fun clear()

    open fun onEndChanges() {}

    abstract fun removeRange(a: Int, b: Int)
}
