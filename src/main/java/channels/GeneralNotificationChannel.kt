/*
 * Defines the general-notifications channel for NotificationHelper: notification id 7 and a
 * channel id built from the package name and app name with a "-general" suffix.
 */
package channels

import android.content.Context
import android.content.res.Resources
import app.notification.NotificationHelper
import com.esri.fieldmaps.beta.R

/** The notification channel of general app notifications. */
object GeneralNotificationChannel : NotificationHelper() {
    override fun getNotificationId() = 7

    override fun getDefaultTitle(resources: Resources): String = resources.getString(R.string.general_notification_channel_name)

    /**
     * For example, package p and app name A give "p-A-general".
     */
    override fun getChannelId(context: Context) = context.packageName + '-' + context.getString(R.string.app_name) + "-general"

    override fun getChannelName(resources: Resources): String = resources.getString(R.string.general_notification_channel_name)
}
