package app.ui

/** A foreground of the packed colour [color]. */
class TimeValue(@JvmField val color: Long)
