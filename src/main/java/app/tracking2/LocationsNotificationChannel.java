/*
 * Defines the notification channel for tracking locations and builds the foreground notification
 * shown while that work runs. One shared instance supplies NotificationHelper with the channel id,
 * name, default title and notification ids. buildNotification builds a notification from those
 * defaults, with SmallIconSetter applying the small icon. It wraps the result in a ForegroundInfo
 * that carries the location service type on newer Android versions.
 */
package app.tracking2;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.esri.fieldmaps.beta.R;

import app.notification.NotificationHelper;
import androidx.work.ForegroundInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationsNotificationChannel extends NotificationHelper {

    public static final LocationsNotificationChannel instance;

    static {
        instance = new LocationsNotificationChannel();
    }

    @Override
    public final int getNotificationId() {
        // Fixed id, whereas generateNotificationId reads its id from a resource.
        return 2;
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String title = resources.getString(R.string.tracking_locations_notification_channel_name);
        return title;
    }

    @Override
    public final int generateNotificationId(Resources resources) {
        return resources.getInteger(R.integer.tracking_locations_notification_id);
    }

    @Override
    public final String getChannelId(Context context) {
        // Joins the package name, the app name and a fixed suffix, so a package pkg with app name
        // Name gives pkg-Name-tracking-locations.
        return context.getPackageName() + '-' + context.getString(R.string.app_name) + "-tracking-locations";
    }

    @Override
    public final String getChannelName(Resources resources) {
        String description = resources
                .getString(R.string.tracking_locations_notification_channel_description);
        return description;
    }

    public final ForegroundInfo buildNotification(Context context, int titleResId) {
        LocationsNotificationChannel.SmallIconSetter smallIconSet = LocationsNotificationChannel.SmallIconSetter.instance;
        Notification notification = NotificationHelper.buildNotificationWithDefaults$default(
                this,
                context.getString(titleResId),
                null,
                null,
                true,
                false,
                smallIconSet,
                118
        );
        // Casting the millisecond clock to int keeps only its low 32 bits, and that value becomes
        // the ForegroundInfo notification id, so separate builds usually get different ids.
        int requestCode = (int) System.currentTimeMillis();
        // From API 29 the foreground service is declared with the location type (8)
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new ForegroundInfo(requestCode, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION) : new ForegroundInfo(requestCode, notification, 0);
    }

    public static final class SmallIconSetter extends Lambda implements Function1 {

        public static final LocationsNotificationChannel.SmallIconSetter instance;

        @Override
        public final Object invoke(Object value) {
            NotificationCompat.Builder it = (NotificationCompat.Builder) value;
            Intrinsics.checkNotNullParameter(it, "it");
            it.setSmallIcon(R.drawable.ic_notification_small_icon);
            return it;
        }

        static {
            instance = new LocationsNotificationChannel.SmallIconSetter();
        }

        public SmallIconSetter() {
            super(1);
        }
    }
}
