package notification

import androidx.core.app.NotificationCompat

/**
 * The buttons of the location alerts (geotriggers) foreground notification: it has none, a tap
 * opens the app.
 */
object GeotriggerNotificationActions {
    @JvmField
    val actions: List<NotificationCompat.Action> = emptyList()
}
