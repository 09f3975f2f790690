package app.ui

/** A node of a vector image's tree; [invalidate] tells the listener that it must redraw. */
abstract class VectorNode {
    var invalidateListener: (() -> Unit)? = null

    fun attachListener(listener: (() -> Unit)?) {
        invalidateListener = listener
    }

    fun invalidate() {
        invalidateListener?.invoke()
    }
}

/** A group of vector nodes: its [children] draw in order. */
class GroupNode : VectorNode() {
    val children: MutableList<VectorNode> = mutableListOf()

    /** Removes [count] children from [index] on. */
    fun remove(index: Int, count: Int) {
        repeat(count) {
            if (index < children.size) children.removeAt(index)
        }
        invalidate()
    }
}
