package app.ui

/** A text field's value: its [content] and its selection [range], packed. */
class ElementPair(@JvmField val content: Any?, @JvmField val range: Long)
