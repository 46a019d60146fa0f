package app.sync

import android.content.res.Resources
import app.ui.util.CalendarUtilsKt
import java.util.Calendar
import java.util.GregorianCalendar

/** How long ago [calendar] was ("5 minutes"...; with [withAgo] "5 minutes ago"): CalendarUtilsKt.getRelativeTime for any calendar. */
fun getRelativeTime(calendar: Calendar, resources: Resources, withAgo: Boolean): String =
    CalendarUtilsKt.getRelativeTime(
        (calendar as? GregorianCalendar) ?: GregorianCalendar(calendar.timeZone).apply { timeInMillis = calendar.timeInMillis },
        resources,
        withAgo
    )
