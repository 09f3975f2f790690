/*
 * Returns, by kind, the indexState or maxIndexState of a FlingScrollState as a Float (kinds 0 and
 * 1), or whether the index is above zero (kind 2) or below maxIndex (any other kind).
 */
package app.ui

class StateComparisonLambda(
    val sourceState: FlingScrollState,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        val index = kind
        return when (index) {
            0 -> sourceState.indexState.intValue.toFloat()
            1 -> sourceState.maxIndexState.intValue.toFloat()
            2 -> sourceState.indexState.intValue > 0
            else -> sourceState.indexState.intValue < sourceState.maxIndexState.intValue
        }
    }
}
