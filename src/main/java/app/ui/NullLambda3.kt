package app.ui

/**
 * Ignores its argument and always returns null, whatever it is given.
 */
object NullLambda3 : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(snapshot: Any?): Any? = null

    /** The instance, under the name a list's content type reads. */
    val returnsNull: NullLambda3 get() = this
}
