package app.ui

/** How stroke ends are drawn: [value] 0 butt, 1 round, 2 square. */
class StrokeCapValue(@JvmField val value: Int)
