package app.ui

import java.util.Calendar
import java.util.TimeZone

/** UTC calendar helpers of the date picker. */
object op3 {
    /** A UTC calendar at raw's instant, or cleared (the epoch) when raw is null. */
    @JvmStatic fun c(raw: Calendar?): Calendar {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        if (raw == null) utc.clear() else utc.timeInMillis = raw.timeInMillis
        return utc
    }

    /** The UTC start of raw's day. */
    @JvmStatic fun a(raw: Calendar): Calendar {
        val day = raw
        val copy = c(null)
        copy.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        return copy
    }

    /** The UTC start of today. */
    @JvmStatic fun b(): Calendar = a(Calendar.getInstance())
}
