package app.ui

/** A scope that knows whether it is still current (its owner still holds it). */
interface ScopeCheck {
    fun isInScope(): Boolean
}

