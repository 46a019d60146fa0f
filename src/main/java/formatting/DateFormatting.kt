package formatting

import android.content.res.Resources
import java.text.DateFormat
import java.util.Calendar

/**
 * A calendar as the date shown to the user (medium date style of the default locale), with the
 * time of day appended when [includeTime] is set. [resources] picks the locale of the app.
 */
fun formatDate(calendar: Calendar, resources: Resources, includeTime: Boolean): String {
    val locale = resources.configuration.locales[0]
    val format = if (includeTime) {
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, locale)
    } else {
        DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
    }
    format.timeZone = calendar.timeZone
    return format.format(calendar.time)
}
