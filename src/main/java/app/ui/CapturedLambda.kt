package app.ui

import androidx.compose.animation.core.AnimationVector4D

/** Kind 6: a colour animation's vector (alpha and Oklab L, a, b) back to a colour in [colorSpace]. */
class CapturedLambda(private val kind: Int, private val colorSpace: ColorSpace) : (AnimationVector4D) -> Color {
    override fun invoke(vector: AnimationVector4D): Color =
        androidx.compose.ui.graphics.Color(
            red = vector.v2.coerceIn(0f, 1f),
            green = vector.v3.coerceIn(-0.5f, 0.5f),
            blue = vector.v4.coerceIn(-0.5f, 0.5f),
            alpha = vector.v1.coerceIn(0f, 1f),
            colorSpace = ColorSpaces.Oklab,
        ).convert(colorSpace)
}
