package app.notification

import androidx.core.app.NotificationCompat

/** Posts this helper's notification with a title and, optionally, long text, actions and a style. */
fun NotificationHelper.showNotification(
    title: String?,
    bigText: String? = null,
    withActions: List<NotificationCompat.Action> = emptyList(),
    style: NotificationCompat.Style? = null
) {
    NotificationHelper.`showNotification$default`(this, title, bigText, null, true, withActions, style, null, 16 or 128)
}
