/*
 * A one-argument function object that ignores its argument and always returns null.
 */
package app.ui

object NullAction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
