/*
 * Kind 0 shows the host and returns DisposableResult(2, host); other kinds call the dismiss
 * request only when back-press dismissal is enabled, and return Unit.
 */
package app.ui

class DialogEffectLambda(val host: DialogHost, val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(effect: Any?): Any {
        when (kind) {
            0 -> {
                host.show()
                return DisposableResult(2, host)
            }

            else -> {
                if (host.properties.dismissOnBackPress) {
                    host.onDismissRequest.invoke()
                }
                return Unit
            }
        }
    }
}
