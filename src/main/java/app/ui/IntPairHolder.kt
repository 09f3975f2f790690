package app.ui

/** Two ints packed into one Long: the first high, the second low. */
class IntPairHolder(@JvmField val packed: Long)
