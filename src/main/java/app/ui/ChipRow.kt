/*
 * Emits one vector path into the enclosing vector image by running the library's Path composable
 * through ComposableCalls.call. The Int codes for fill type, cap and join become their Compose
 * values first. changed and changed1 are accepted but not passed on.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The vector Path composable under its decompiled name (ChipRowRenderer is its restart lambda):
 * fill type, stroke cap and stroke join arrive as Int, as ComposableCalls takes them.
 */
@Suppress("UNCHECKED_CAST")
fun ChipRow(
    pathData: List<*>,
    pathFillType: Int,
    name: String,
    fill: Brush?,
    fillAlpha: Float,
    stroke: Brush?,
    strokeAlpha: Float,
    strokeLineWidth: Float,
    strokeLineCap: Int,
    strokeLineJoin: Int,
    strokeLineMiter: Float,
    trimPathStart: Float,
    trimPathEnd: Float,
    trimPathOffset: Float,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = ComposableCalls.call(composer) {
    // Unknown codes fall back: a fill type other than 1 is NonZero, and caps or joins outside 1
    // and 2 are Butt and Miter. The cast checks only that pathData is a List, so a non-PathNode
    // element fails later, when it is read.
    Path(
        pathData as List<PathNode>,
        if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
        name,
        fill,
        fillAlpha,
        stroke,
        strokeAlpha,
        strokeLineWidth,
        when (strokeLineCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        when (strokeLineJoin) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
        strokeLineMiter,
        trimPathStart,
        trimPathEnd,
        trimPathOffset,
    )
}
