package app.ui

/** The date picker's bounds: h is the first day of the week (0 takes the calendar's own). */
class ap(@JvmField val h: Int)
