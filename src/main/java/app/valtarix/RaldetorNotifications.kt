package app.valtarix

import android.content.Context
import android.content.res.Resources
import app.notification.NotificationHelper
import com.esri.fieldmaps.beta.R

/** The notifications of location alerts (geotriggers): the alerts channel and its one notifier. */
object RaldetorNotifications {
    /** Posts and cancels the location alert notification on the alerts channel. */
    class Notifier : NotificationHelper() {
        override fun getNotificationId() = 8

        override fun getDefaultTitle(resources: Resources): String = resources.getString(R.string.alerts_notification_channel_name)

        override fun getChannelId(context: Context) = context.packageName + '-' + context.getString(R.string.app_name) + "-alerts"

        override fun getChannelName(resources: Resources): String = resources.getString(R.string.alerts_notification_channel_name)

        /** Shows the notification with this title (the default one when empty) and message. */
        fun buildNotification(title: String, message: String?, ongoing: Boolean = true) {
            // Bit 8 of the mask keeps the notification ongoing; the other defaults are used.
            val mask = 4 or 32 or 64 or 128 or (if (ongoing) 8 else 0)
            NotificationHelper.`showNotification$default`(this, title.ifEmpty { null }, message, null, true, null, null, null, mask)
        }
    }

    @JvmField
    val notifier = Notifier()

    /** The notification ids of the alerts shown, by alert. */
    @JvmField
    val notificationIds = LinkedHashMap<String, Int>()
}
