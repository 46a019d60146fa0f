/*
 * Describes the alert-summary channel to NotificationHelper: notification id 6, and a channel id
 * and name taken from the package name and string resources.
 */
package alerts

import android.content.Context
import android.content.res.Resources
import app.notification.NotificationHelper
import com.esri.fieldmaps.beta.R

/** The notification channel that sums up the location alerts shown. */
object AlertSummaryChannel : NotificationHelper() {
    override fun getNotificationId() = 6

    override fun getDefaultTitle(resources: Resources): String = resources.getString(R.string.alert_summary_notification_channel_name)

    /**
     * With package a.b and app name Maps this gives a.b-Maps-alert-summary, which differs from the
     * alert channel's a.b-Maps-alerts.
     */
    override fun getChannelId(context: Context) = context.packageName + '-' + context.getString(R.string.app_name) + "-alert-summary"

    override fun getChannelName(resources: Resources): String = resources.getString(R.string.alert_summary_notification_channel_name)
}
