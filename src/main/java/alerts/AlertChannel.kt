/*
 * Describes the location-alert channel to NotificationHelper: notification id 5, with a channel id
 * and name built from the package name and string resources.
 */
package alerts

import android.content.Context
import android.content.res.Resources
import app.notification.NotificationHelper
import com.esri.fieldmaps.beta.R

/** The notification channel of location alerts (geotriggers). */
object AlertChannel : NotificationHelper() {
    override fun getNotificationId() = 5

    override fun getDefaultTitle(resources: Resources): String = resources.getString(R.string.alerts_notification_channel_name)

    /**
     * With package a.b and app name Maps this gives a.b-Maps-alerts; the suffix keeps it apart
     * from the summary channel's id.
     */
    override fun getChannelId(context: Context) = context.packageName + '-' + context.getString(R.string.app_name) + "-alerts"

    override fun getChannelName(resources: Resources): String = resources.getString(R.string.alerts_notification_channel_name)
}
