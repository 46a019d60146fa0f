/*
 * Defines two NotificationHelper configurations that differ only by constructor arguments: a fixed
 * notification id, a title string resource, an integer resource read for the generated id, and a
 * channel suffix. Each override reads one of these fields, so the title resource serves as both
 * channel name and default title.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.esri.fieldmaps.beta.R;

import app.notification.NotificationHelper;

/**
 * The notifications of the averaging and location foreground services (AveragingService,
 * LocationNotificationService), each on its own channel, like StreamingServiceNotification.
 */
public final class ServiceNotifications {
    public static final ServiceNotification AVERAGING = new ServiceNotification(9,
            R.string.averaging_foreground_service_title, R.integer.averaging_notification_id, "-averaging");
    /**
     * Package name and app name are the same for both instances, so only the suffix keeps their
     * channel ids apart.
     */
    public static final ServiceNotification LOCATION = new ServiceNotification(10,
            R.string.location_foreground_service_title, R.integer.location_notification_id, "-location");

    private ServiceNotifications() {
    }

    public static final class ServiceNotification extends NotificationHelper {
        private final int notificationId;
        private final int titleRes;
        private final int notificationIdRes;
        private final String channelSuffix;

        ServiceNotification(int notificationId, int titleRes, int notificationIdRes, String channelSuffix) {
            this.notificationId = notificationId;
            this.titleRes = titleRes;
            this.notificationIdRes = notificationIdRes;
            this.channelSuffix = channelSuffix;
        }

        @Override
        public final int getNotificationId() {
            return notificationId;
        }

        @Override
        public final String getDefaultTitle(Resources resources) {
            return resources.getString(titleRes);
        }

        @Override
        public final Intent createDefaultIntent(Context context) {
            // Tapping the notification opens MainActivity.
            return new Intent(context, MainActivity.class);
        }

        @Override
        public final String getChannelId(Context context) {
            // With suffix "-averaging" the id is the package name, a dash, the app name, then
            // "-averaging"; the char '-' joins as text because the left operand is already a
            // String.
            return context.getPackageName() + '-' + context.getString(R.string.app_name) + channelSuffix;
        }

        @Override
        public final String getChannelName(Resources resources) {
            return resources.getString(titleRes);
        }

        /**
         * Reads the integer resource at each call, apart from the fixed number that
         * getNotificationId returns.
         */
        @Override
        public final int generateNotificationId(Resources resources) {
            return resources.getInteger(notificationIdRes);
        }
    }
}
