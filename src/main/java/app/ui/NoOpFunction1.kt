/*
 * A callback that ignores its argument. The single shared INSTANCE can be passed wherever a
 * do-nothing handler is needed.
 */
package app.ui

class NoOpFunction1 : kotlin.jvm.functions.Function1<CallbackValue, Unit> {
    companion object {
        val INSTANCE: kotlin.jvm.functions.Function1<CallbackValue, Unit> = NoOpFunction1()
    }

    override fun invoke(p: CallbackValue) {}
}
