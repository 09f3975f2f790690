package app.ui

/** A saved value held as is. */
class StringHolder(@JvmField val value: Any?)
