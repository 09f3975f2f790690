/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class NullResultLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = null

    companion object {
        /**
         * Shared arity-1 instance, so callers need not allocate new ones.
         */
        @JvmField
        val instance = NullResultLambda(1)
    }
}
