package app.ui

import android.content.Context

/** The day-cell style of the date picker, read from the context's theme. */
class CalendarDayStyle(@JvmField val context: Context)
