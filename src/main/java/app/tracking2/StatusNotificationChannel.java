/*
 * Supplies NotificationHelper with the channel settings for tracking status notifications through
 * one shared instance. Those settings are a fixed id of 4, a generated id read from a resource, a
 * title, a description and a channel id.
 */
package app.tracking2;

import android.content.Context;
import android.content.res.Resources;

import com.esri.fieldmaps.beta.R;

import app.notification.NotificationHelper;

public final class StatusNotificationChannel extends NotificationHelper {

    public static final StatusNotificationChannel instance;

    static {
        instance = new StatusNotificationChannel();
    }

    @Override
    public final int getNotificationId() {
        return 4;
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String title = resources
                .getString(R.string.tracking_status_notification_channel_name);
        return title;
    }

    @Override
    public final int generateNotificationId(Resources resources) {
        return resources.getInteger(R.integer.tracking_status_notification_id);
    }

    @Override
    public final String getChannelId(Context context) {
        // Builds the id from the package name and app name plus -tracking-status, so it never
        // matches the -tracking-locations channel of the same app.
        return context.getPackageName()
                + '-' + context.getString(R.string.app_name)
                + "-tracking-status";
    }

    @Override
    public final String getChannelName(Resources resources) {
        String description = resources
                .getString(R.string.tracking_status_notification_channel_description);
        return description;
    }
}
