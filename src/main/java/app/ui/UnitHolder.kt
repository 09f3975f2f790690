package app.ui

/** A text unit's type. */
class UnitHolder(@JvmField val value: Any?)
