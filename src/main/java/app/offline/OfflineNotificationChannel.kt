package app.offline

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.esri.fieldmaps.beta.R

/**
 * The notification channels of map downloads and syncs. The progress notification of a running
 * download or sync is built by [build]; [post] shows its outcome.
 */
enum class OfflineNotificationChannel(private val suffix: String, private val nameId: Int) {
    Download("downloads", R.string.cellular_data_setting_subtitle_download),
    Sync("sync", R.string.cellular_data_setting_subtitle_sync);

    fun id(context: Context) = context.packageName + "-" + suffix

    /** A notification in this channel (created on first use); tapping it opens [intent]. */
    fun build(
        context: Context,
        title: String?,
        text: String?,
        intent: Intent,
        ongoing: Boolean = false,
        configure: (NotificationCompat.Builder) -> Unit = {},
    ): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(id(context)) == null) {
            manager.createNotificationChannel(
                NotificationChannel(id(context), context.getString(nameId), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val builder = NotificationCompat.Builder(context, id(context))
            .setSmallIcon(R.drawable.ic_notification_small_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            .setOngoing(ongoing)
            .setAutoCancel(!ongoing)
        configure(builder)
        return builder.build()
    }

    /** Shows a notification in this channel, each with its own id. */
    fun post(context: Context, title: String?, text: String?, intent: Intent) {
        val notification = build(context, title, text, intent)
        try {
            NotificationManagerCompat.from(context).notify(System.currentTimeMillis().toInt(), notification)
        } catch (e: SecurityException) {
            // Notifications are not allowed: the outcome shows in the app only.
        }
    }
}
