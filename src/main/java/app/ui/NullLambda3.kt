package app.ui

/**
 * Ignores its argument and always returns null, whatever it is given.
 */
object NullLambda3 : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(snapshot: Any?): Any? = null
}
