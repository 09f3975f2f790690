/*
 * Packs about thirty small one-argument functions into one class. Each instance holds an index,
 * and invoke picks the branch for that index, casting the untyped argument to the type that branch
 * expects. A wrong type throws ClassCastException. The branches convert colors and transform
 * origins to and from animation vectors, read layout positions, set up focus and reset flags on
 * alignment-line owners. Several branches only cast the argument and return Unit. The companion
 * keeps one shared instance for each index from 0 to 29.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.unit.IntSize

/**
 * index selects the branch in invoke, and any value other than 0 to 28 reaches the else branch.
 */
class ComposeLambda2(val index: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                // Branch 0 converts the color with ColorSpaces.Oklab and packs the result into a
                // four-float vector with alpha first, then red, green and blue.
                val color = (value as Color).convert(ColorSpaces.Oklab)
                return AnimationVector4D(color.alpha, color.red, color.green, color.blue)
            }
            1 -> {
                val colorSpace = value as ColorSpace
                // Branch 1 builds a converter from the shared branch-0 instance and a
                // CapturedLambda that holds the given color space, so each color space gets its
                // own converter.
                return VectorConverters.create(LAMBDA_0, CapturedLambda(6, colorSpace))
            }
            2 -> {
                val modifier = value as androidx.compose.ui.Modifier.Element
                // Branch 2 returns true for every modifier element except ExcludedToggle
                // instances, so it can serve as a filter predicate.
                return modifier !is ExcludedToggle
            }
            3 -> {
                // Branch 3 never reads or casts its argument, so any value, null included, returns
                // Unit.
                return Unit
            }
            4 -> return PaddingFactory.from(value)
            5 -> {
                // Branches 5, 6, 10, 20, 21 and 28 only cast the argument and return Unit. Branch
                // 7 does the same but returns true.
                val offset = (value as Offset).packedValue
                return Unit
            }
            6 -> {
                val offset = (value as Offset).packedValue
                return Unit
            }
            7 -> {
                val layoutCoordinates = value as LayoutCoordinates
                return true
            }
            8 -> {
                val layoutCoordinates = value as LayoutCoordinates
                // Branches 8 and 9 make the same positionOf call with true and return the x and
                // the y of the resulting offset.
                return Offset.getX(AnimatedContent.positionOf(layoutCoordinates, true))
            }
            9 -> {
                val layoutCoordinates = value as LayoutCoordinates
                return Offset.getY(AnimatedContent.positionOf(layoutCoordinates, true))
            }
            10 -> {
                val placementScope = value as PlacementScope
                return Unit
            }
            11 -> {
                val transformOrigin = (value as TransformOrigin).packedValue
                // Branch 11 unpacks the transform origin into a two-float vector holding x in v1
                // and y in v2.
                return AnimationVector2D(
                    TransformOrigin.getX(transformOrigin),
                    TransformOrigin.getY(transformOrigin)
                )
            }
            12 -> {
                val point = value as AnimationVector2D
                // Branch 12 rebuilds a TransformOrigin from v1 and v2, in the same order that
                // branch 11 writes them.
                val packed = FloatPacking.pack(point.v1, point.v2)
                return TransformOrigin(packed)
            }
            13 -> {
                return AnimationSpecs.DEFAULT
            }
            14 -> {
                // Branches 14 and 15 unpack the size but ignore it, and return
                // FocusDefaults.DEFAULT.
                val constraints = (value as IntSize).packedValue
                return FocusDefaults.DEFAULT
            }
            15 -> {
                val constraints = (value as IntSize).packedValue
                return FocusDefaults.DEFAULT
            }
            16 -> {
                val focusTargetNode = value as androidx.compose.ui.focus.FocusTargetNode
                return ScaffoldFactory.of(focusTargetNode)
            }
            17 -> {
                val focusTargetNode = value as androidx.compose.ui.focus.FocusTargetNode
                return ScaffoldFactory.of(focusTargetNode)
            }
            18 -> {
                val focusProperties = value as FocusProperties
                // Branch 18 makes the target non-focusable.
                focusProperties.setFocusable(false)
                return Unit
            }
            // Branch 19 uses Kotlin's nullable toString, so a null argument gives the text "null"
            // rather than throwing.
            19 -> return value.toString()
            20 -> {
                val placementScope = value as PlacementScope
                return Unit
            }
            21 -> {
                val rect = value as Rect
                return Unit
            }
            22 -> {
                val child = value as AlignmentLinesOwner
                // Branches 22 and 25 clear used, branches 23 and 26 copy used into previouslyUsed,
                // and branches 24 and 27 clear active.
                child.flags().used = false
                return Unit
            }
            23 -> {
                val child = value as AlignmentLinesOwner
                // This copy only keeps the old used value if it runs before the branch that clears
                // used.
                child.flags().previouslyUsed = child.flags().used
                return Unit
            }
            24 -> {
                val child = value as AlignmentLinesOwner
                child.flags().active = false
                return Unit
            }
            25 -> {
                val child = value as AlignmentLinesOwner
                child.flags().used = false
                return Unit
            }
            26 -> {
                val child = value as AlignmentLinesOwner
                child.flags().previouslyUsed = child.flags().used
                return Unit
            }
            27 -> {
                val child = value as AlignmentLinesOwner
                child.flags().active = false
                return Unit
            }
            28 -> {
                val placementScope = value as PlacementScope
                return Unit
            }
            else -> {
                // The else branch, reached by index 29, throws if the value is null or not a
                // Number, and otherwise returns null.
                val pageIndex = (value as Number).toInt()
                return null
            }
        }
    }

    /**
     * The instances are shared, so every caller of one index uses the same stateless object.
     */
    companion object {
        val LAMBDA_0 = ComposeLambda2(0)
        val LAMBDA_1 = ComposeLambda2(1)
        val LAMBDA_2 = ComposeLambda2(2)
        val LAMBDA_3 = ComposeLambda2(3)
        val LAMBDA_4 = ComposeLambda2(4)
        val LAMBDA_5 = ComposeLambda2(5)
        val LAMBDA_6 = ComposeLambda2(6)
        val LAMBDA_7 = ComposeLambda2(7)
        val LAMBDA_8 = ComposeLambda2(8)
        val LAMBDA_9 = ComposeLambda2(9)
        val LAMBDA_10 = ComposeLambda2(10)
        val LAMBDA_11 = ComposeLambda2(11)
        val LAMBDA_12 = ComposeLambda2(12)
        val LAMBDA_13 = ComposeLambda2(13)
        val LAMBDA_14 = ComposeLambda2(14)
        val LAMBDA_15 = ComposeLambda2(15)
        val LAMBDA_16 = ComposeLambda2(16)
        val LAMBDA_17 = ComposeLambda2(17)
        val LAMBDA_18 = ComposeLambda2(18)
        val LAMBDA_19 = ComposeLambda2(19)
        val LAMBDA_20 = ComposeLambda2(20)
        val LAMBDA_21 = ComposeLambda2(21)
        val LAMBDA_22 = ComposeLambda2(22)
        val LAMBDA_23 = ComposeLambda2(23)
        val LAMBDA_24 = ComposeLambda2(24)
        val LAMBDA_25 = ComposeLambda2(25)
        val LAMBDA_26 = ComposeLambda2(26)
        val LAMBDA_27 = ComposeLambda2(27)
        val LAMBDA_28 = ComposeLambda2(28)
        val LAMBDA_29 = ComposeLambda2(29)
    }
}
