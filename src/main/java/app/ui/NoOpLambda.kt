/*
 * Singleton one-argument function that ignores its argument and always returns null.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object NoOpLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
