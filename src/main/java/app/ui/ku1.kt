package app.ui

import java.util.Calendar

/** A month of the date picker: its first day (c), days in a week (g) and days in the month (h). */
class ku1(@JvmField val c: Calendar) {
    @JvmField val g: Int = c.getMaximum(Calendar.DAY_OF_WEEK)
    @JvmField val h: Int = c.getActualMaximum(Calendar.DAY_OF_MONTH)
}
