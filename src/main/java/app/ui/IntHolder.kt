package app.ui

/** An int-valued semantics property's value. */
class IntHolder(@JvmField val value: Int)
