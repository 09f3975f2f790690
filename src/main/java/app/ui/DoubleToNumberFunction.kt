package app.ui

/** A colour-space transfer function: a Double in, a Number out. */
typealias DoubleToNumberFunction = (Double) -> Any?
