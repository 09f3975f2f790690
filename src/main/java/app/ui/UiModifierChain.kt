package app.ui

/** The empty [UiModifier]: the start of every chain. */
object EmptyUiModifier : UiModifier {
    override fun then(other: UiModifier): UiModifier = other

    override fun all(predicate: (UiModifier) -> Boolean): Boolean = true

    override fun <R> foldIn(initialValue: R, operation: (R, UiModifier) -> R): R = initialValue
}

/** Two [UiModifier]s chained: [outer] comes first. */
class CombinedUiModifier(val outer: UiModifier, val inner: UiModifier) : UiModifier {
    override fun all(predicate: (UiModifier) -> Boolean): Boolean = outer.all(predicate) && inner.all(predicate)

    override fun <R> foldIn(initialValue: R, operation: (R, UiModifier) -> R): R =
        inner.foldIn(outer.foldIn(initialValue, operation), operation)
}
