package app.ui

import androidx.compose.ui.graphics.Brush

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

/**
 * A group of vector nodes: its [children] draw in order, scaled and moved by its transform and
 * clipped by [clipPathData]; [isMatrixDirty] and [isClipPathDirty] mark what must be rebuilt.
 */
class GroupNode : VectorNode() {
    val children: MutableList<VectorNode> = mutableListOf()
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var clipPathData: List<*> = emptyList<Any?>()
    @JvmField var isMatrixDirty = true
    @JvmField var isClipPathDirty = true

    /** Removes [count] children from [index] on. */
    fun remove(index: Int, count: Int) {
        repeat(count) {
            if (index < children.size) children.removeAt(index)
        }
        invalidate()
    }
}

/**
 * A path of a vector image: [pathData] gives its shape, kept in [renderPath] and trimmed to
 * [trimPathStart]..[trimPathEnd] shifted by [trimPathOffset]; it is filled with [fill] and
 * stroked with [stroke]. The dirty flags mark what must be rebuilt before it draws again.
 */
class PathNode : VectorNode() {
    @JvmField var pathData: List<*> = emptyList<Any?>()
    @JvmField val renderPath = android.graphics.Path()
    @JvmField var fill: Brush? = null
    @JvmField var fillAlpha = 1f
    @JvmField var stroke: Brush? = null
    @JvmField var strokeAlpha = 1f
    @JvmField var strokeLineWidth = 0f
    @JvmField var strokeLineCap = 0
    @JvmField var strokeLineJoin = 0
    @JvmField var strokeLineMiter = 4f
    @JvmField var trimPathStart = 0f
    @JvmField var trimPathEnd = 1f
    @JvmField var trimPathOffset = 0f
    @JvmField var isPathDirty = true
    @JvmField var isStrokeDirty = true
    @JvmField var isTrimPathDirty = false
}
