package app.ui

// The list key selector that gives no key: NullLambda.
object NullResultLambda {
    @JvmField val instance: Any = NullLambda
}
