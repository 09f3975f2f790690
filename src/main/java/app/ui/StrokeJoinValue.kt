package app.ui

/** How stroke corners are drawn: [value] 0 miter, 1 round, 2 bevel. */
class StrokeJoinValue(@JvmField val value: Int)
