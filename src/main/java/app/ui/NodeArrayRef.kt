package app.ui

/** A vector's backing array and the count of its used slots. */
class NodeArrayRef(@JvmField var array: Array<Any?>, @JvmField var size: Int)
