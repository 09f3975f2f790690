package app.ui

/** The gesture handlers of a pointer-input block; the same object as [ScopeHandlers]. */
typealias InputHandlers = ScopeHandlers
