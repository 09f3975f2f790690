package app.ui

/**
 * Emptiness is checked by reference and only on the right side, so x then EmptyUiModifier returns
 * x itself.
 */
interface UiModifier {
    /** Chains [other] after this modifier; the empty modifier is skipped. */
    infix fun then(other: UiModifier): UiModifier =
        if (other === EmptyUiModifier) this else CombinedUiModifier(this, other)

    /** Returns true if all elements evaluate to true for the given predicate */
    fun all(predicate: (UiModifier) -> Boolean): Boolean

    /** Folds every element in this modifier into a single aggregated value. */
    fun <R> foldIn(initialValue: R, operation: (R, UiModifier) -> R): R
}
