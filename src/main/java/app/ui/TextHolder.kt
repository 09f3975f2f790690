package app.ui

/** A saved value held as is. */
class TextHolder(@JvmField val value: Any?)
