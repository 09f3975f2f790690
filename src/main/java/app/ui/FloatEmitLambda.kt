package app.ui

import kotlinx.coroutines.CoroutineScope

// Passes the amount, wrapped, to the target.
internal class FloatEmitLambda(
    private val source: DpValueHolder,
    private val amount: Float
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each call makes exactly one update, carrying amount wrapped in FloatCompare.
        source.update(FloatCompare(amount))
    }
}
