package app.ui

/** Two floats (a text's horizontal scale and skew). */
class FloatPair(@JvmField val first: Float, @JvmField val second: Float)
