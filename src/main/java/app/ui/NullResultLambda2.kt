/*
 * A function object whose invoke ignores its argument and returns null. NULL_RESULT is a shared
 * one-argument instance.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class NullResultLambda2(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        @JvmField
        val NULL_RESULT = NullResultLambda2(1)
    }

    override operator fun invoke(value: Any?): Any? = null
}
