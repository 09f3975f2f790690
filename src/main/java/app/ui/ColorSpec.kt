package app.ui

/** A shadow: its packed [color], packed [offset] and blur radius [extent]. */
class ColorSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val extent: Float)
