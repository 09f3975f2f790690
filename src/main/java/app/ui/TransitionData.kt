/*
 * Four optional transition parts, each null unless given; equality compares all four.
 */
package app.ui

data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: Slide? = null,
    val changeSize: SizeChange? = null,
    val scale: Any? = null
)
