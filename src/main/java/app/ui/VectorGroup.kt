/*
 * Vector group whose transform defaults to identity (no rotation or translation, scale 1), with a
 * clip path and a child list that starts empty.
 */
package app.ui

class VectorGroup(
        val name: String = "",
        val rotation: Float = 0.0f,
        val pivotX: Float = 0.0f,
        val pivotY: Float = 0.0f,
        val scaleX: Float = 1.0f,
        val scaleY: Float = 1.0f,
        val translationX: Float = 0.0f,
        val translationY: Float = 0.0f,
        val clipPathData: List<Any> = EmptyListHolder.pathData
) {
    val children: List<Any> = mutableListOf<Any>()
}
