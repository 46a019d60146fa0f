/*
 * Defines the channel for other notifications: notification id 8 and a channel id built from the
 * package name and app name with an "-other" suffix.
 */
package channels

import android.content.Context
import android.content.res.Resources
import app.notification.NotificationHelper
import com.esri.fieldmaps.beta.R

/** The notification channel of the app's other notifications. */
object NotificationChannelSpec : NotificationHelper() {
    override fun getNotificationId() = 8

    override fun getDefaultTitle(resources: Resources): String = resources.getString(R.string.other_notification_channel_name)

    /**
     * For example, package p and app name A give "p-A-other", distinct from the general channel's
     * id.
     */
    override fun getChannelId(context: Context) = context.packageName + '-' + context.getString(R.string.app_name) + "-other"

    override fun getChannelName(resources: Resources): String = resources.getString(R.string.other_notification_channel_name)
}
