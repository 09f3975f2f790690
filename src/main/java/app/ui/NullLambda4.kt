/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.ui

object NullLambda4 : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
