/*
 * One-argument function object that ignores its input and always returns null; INSTANCE holds a
 * shared copy.
 */
package app.ui

private class NullLambda2 : Function1<Any?, Any?> {
    companion object {
        val INSTANCE: NullLambda2 = NullLambda2()
    }

    override fun invoke(value: Any?): Any? {
        return null
    }
}
