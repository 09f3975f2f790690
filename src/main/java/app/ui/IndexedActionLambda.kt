package app.ui

import kotlin.jvm.internal.Lambda

// Cases 0-2 only touch the list element at the given index; the last case calls every function in the list.
class IndexedActionLambda(
    @JvmField val functions: List<Any?>,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // arg must be a Number and is truncated, so 2.9 reads index 2. An index outside
                // the list throws.
                functions[(arg as Number).toInt()]
                return null
            }
            1 -> {
                functions[(arg as Number).toInt()]
                return null
            }
            2 -> {
                functions[(arg as Number).toInt()]
                return null
            }
            else -> {
                // Each entry is called in list order with the same argument. A non-function entry
                // throws ClassCastException, and an empty list just returns Unit.
                val size = functions.size
                for (i in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    (functions[i] as Function1<Any?, Any?>).invoke(arg)
                }
                return Unit
            }
        }
    }
}
