package app.ui

/** Two packed text units (a text's first-line and rest-line indents). */
class PairData(@JvmField val first: Long, @JvmField val second: Long)
