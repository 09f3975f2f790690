/*
 * Implements many two-argument property setters in one Lambda class, and kind chooses which
 * property each instance sets. Kinds 0 to 4 write transform or clip data on a GroupNode. Kinds 5
 * to 18 write stroke, fill, trim or path data on a PathNode. Any other kind copies a View's matrix
 * into a given Matrix. Every branch returns Unit. The companion holds one shared instance for each
 * kind 0 to 19.
 */
package app.ui

import android.graphics.Matrix
import android.view.View

import androidx.compose.ui.graphics.Brush
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ViewPropertySetter(arity: Int, val kind: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {
    /**
     * p1 is the target and p2 is the new value. A target or value of the wrong type for this kind
     * fails its cast with ClassCastException before anything is written.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            // Kinds 0 to 3 all set isMatrixDirty before invalidating, so scale and translation
            // changes are flagged the same way.
            0 -> {
                val set = p1 as GroupNode
                set.scaleX = (p2 as Number).toFloat()
                set.isMatrixDirty = true
                set.invalidate()
                return Unit
            }
            1 -> {
                val set = p1 as GroupNode
                set.scaleY = (p2 as Number).toFloat()
                set.isMatrixDirty = true
                set.invalidate()
                return Unit
            }
            2 -> {
                val set = p1 as GroupNode
                set.translationX = (p2 as Number).toFloat()
                set.isMatrixDirty = true
                set.invalidate()
                return Unit
            }
            3 -> {
                val set = p1 as GroupNode
                set.translationY = (p2 as Number).toFloat()
                set.isMatrixDirty = true
                set.invalidate()
                return Unit
            }
            // Replaces the clip path data as a whole and marks only the clip path as dirty.
            4 -> {
                val set = p1 as GroupNode
                set.clipPathData = p2 as List<*>
                set.isClipPathDirty = true
                set.invalidate()
                return Unit
            }
            // Stores the wrapped cap value, not the StrokeCapValue itself, and marks the stroke
            // dirty as miter and join do.
            5 -> {
                val set = p1 as PathNode
                set.strokeLineCap = (p2 as StrokeCapValue).value
                set.isStrokeDirty = true
                set.invalidate()
                return Unit
            }
            6 -> {
                val set = p1 as PathNode
                set.strokeLineMiter = (p2 as Number).toFloat()
                set.isStrokeDirty = true
                set.invalidate()
                return Unit
            }
            // Kinds 7 to 9 write only when the value changes. For example, setting trimPathStart
            // to 0.5 twice invalidates once, and the second call just returns Unit.
            7 -> {
                val set = p1 as PathNode
                val other = (p2 as Number).toFloat()
                if (set.trimPathStart != other) {
                    set.trimPathStart = other
                    set.isTrimPathDirty = true
                    set.invalidate()
                }
                return Unit
            }
            8 -> {
                val set = p1 as PathNode
                val other = (p2 as Number).toFloat()
                if (set.trimPathEnd != other) {
                    set.trimPathEnd = other
                    set.isTrimPathDirty = true
                    set.invalidate()
                }
                return Unit
            }
            9 -> {
                val set = p1 as PathNode
                val other = (p2 as Number).toFloat()
                if (set.trimPathOffset != other) {
                    set.trimPathOffset = other
                    set.isTrimPathDirty = true
                    set.invalidate()
                }
                return Unit
            }
            // The cast only checks that p2 is a String; its value is not used.
            10 -> {
                // The name is not stored; setting it only invalidates the node.
                val set = p1 as PathNode
                p2 as String
                set.invalidate()
                return Unit
            }
            11 -> {
                val set = p1 as PathNode
                set.pathData = p2 as List<*>
                set.isPathDirty = true
                set.invalidate()
                return Unit
            }
            // The fill type goes straight onto renderPath, so no dirty flag is set here.
            12 -> {
                val set = p1 as PathNode
                set.renderPath.setFillType((p2 as FillTypeValue).value)
                set.invalidate()
                return Unit
            }
            // Kinds 13 to 17 (fill, fill alpha, stroke brush, stroke alpha, line width) only
            // invalidate and set no dirty flag.
            13 -> {
                val set = p1 as PathNode
                set.fill = p2 as Brush
                set.invalidate()
                return Unit
            }
            14 -> {
                val set = p1 as PathNode
                set.fillAlpha = (p2 as Number).toFloat()
                set.invalidate()
                return Unit
            }
            15 -> {
                val set = p1 as PathNode
                set.stroke = p2 as Brush
                set.invalidate()
                return Unit
            }
            16 -> {
                val set = p1 as PathNode
                set.strokeAlpha = (p2 as Number).toFloat()
                set.invalidate()
                return Unit
            }
            17 -> {
                val set = p1 as PathNode
                set.strokeLineWidth = (p2 as Number).toFloat()
                set.invalidate()
                return Unit
            }
            // Line join sets isStrokeDirty, the same as cap (5) and miter (6).
            18 -> {
                val set = p1 as PathNode
                set.strokeLineJoin = (p2 as StrokeJoinValue).value
                set.isStrokeDirty = true
                set.invalidate()
                return Unit
            }
        }
        // Reached for any kind outside 0 to 18, which includes 19. The caller's Matrix is
        // overwritten with the view's current matrix.
        val view = p1 as View
        val matrix = p2 as Matrix
        matrix.set(view.getMatrix())
        return Unit
    }

    /**
     * Every instance has arity 2. Each kind here must match a branch of invoke, and any unmatched
     * kind falls through to the matrix copy.
     */
    companion object {
        val groupScaleXSetter = ViewPropertySetter(2, 0)
        val groupScaleYSetter = ViewPropertySetter(2, 1)
        val groupTranslationXSetter = ViewPropertySetter(2, 2)
        val groupTranslationYSetter = ViewPropertySetter(2, 3)
        val groupClipPathDataSetter = ViewPropertySetter(2, 4)
        val pathStrokeLineCapSetter = ViewPropertySetter(2, 5)
        val pathStrokeLineMiterSetter = ViewPropertySetter(2, 6)
        val pathTrimPathStartSetter = ViewPropertySetter(2, 7)
        val pathTrimPathEndSetter = ViewPropertySetter(2, 8)
        val pathTrimPathOffsetSetter = ViewPropertySetter(2, 9)
        val pathNameSetter = ViewPropertySetter(2, 10)
        val pathDataSetter = ViewPropertySetter(2, 11)
        val pathFillTypeSetter = ViewPropertySetter(2, 12)
        val pathFillSetter = ViewPropertySetter(2, 13)
        val pathFillAlphaSetter = ViewPropertySetter(2, 14)
        val pathStrokeSetter = ViewPropertySetter(2, 15)
        val pathStrokeAlphaSetter = ViewPropertySetter(2, 16)
        val pathStrokeLineWidthSetter = ViewPropertySetter(2, 17)
        val pathStrokeLineJoinSetter = ViewPropertySetter(2, 18)
        val viewMatrixCopier = ViewPropertySetter(2, 19)
    }
}
