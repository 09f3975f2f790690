package app.ui

/** A text decoration as its mask [value]. */
class IdHolder(@JvmField val value: Int)
