package app.ui

// A message's content type: messages are all of one type.
class MessageKeyLambda private constructor() : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? = null

    companion object {
        @JvmField val INSTANCE = MessageKeyLambda()
    }
}
