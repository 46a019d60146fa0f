package extensions

import com.esri.arcgisruntime.data.Feature
import java.util.Calendar
import java.util.GregorianCalendar

/** The text of the feature's attribute [fieldName], or null without a field name or value. */
fun attributeString(fieldName: String?, feature: Feature): String? {
    if (fieldName.isNullOrEmpty()) return null
    return feature.attributes[fieldName]?.toString()
}

/** The date of the feature's attribute [fieldName], or null when it holds no date. */
fun attributeCalendar(fieldName: String?, feature: Feature): GregorianCalendar? {
    if (fieldName.isNullOrEmpty()) return null
    val calendar = feature.attributes[fieldName] as? Calendar ?: return null
    return calendar as? GregorianCalendar
        ?: GregorianCalendar(calendar.timeZone).apply { timeInMillis = calendar.timeInMillis }
}
