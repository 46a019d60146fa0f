package dates

import android.content.res.Resources
import app.ui.util.CalendarUtilsKt
import java.util.Calendar
import java.util.GregorianCalendar

/** How long ago this time was, as shown to the user ("5 minutes", with [withAgo] "5 minutes ago"). */
fun Calendar.toText(resources: Resources, withAgo: Boolean): String =
    CalendarUtilsKt.getRelativeTime(
        this as? GregorianCalendar ?: GregorianCalendar(timeZone).also { it.timeInMillis = timeInMillis },
        resources,
        withAgo
    )
