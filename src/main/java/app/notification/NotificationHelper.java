/*
 * Builds and posts notifications for one channel whose id, name, notification id and default title
 * come from subclasses. register must run first, because it stores the context that
 * buildNotification, showNotification$default and cancel read, and on API 26 and later it creates
 * the channel. buildNotification fills a builder with colour, icon, texts, tap intent, ongoing
 * flag, vibration and actions, then lets a caller function adjust the builder before it is built.
 * The two static $default methods replace each parameter whose bit is set in mask with a default
 * and delegate to buildNotification; the show variant also posts the result under
 * generateNotificationId.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.esri.fieldmaps.beta.R;

import java.util.List;

import kotlin.collections.EmptyList;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationHelper {
    public Context context;

    /**
     * Bits 1, 2 and 4 null the title, text and intent, bits 8 and 16 force ongoing and vibrate to
     * false, bit 32 picks an empty action list, bit 128 substitutes IdentityConfig, and the style
     * is always null.
     */
    public static Notification buildNotificationWithDefaults$default(NotificationHelper notificationHelper, String title, String text, Intent intent, boolean ongoing, boolean vibrate, Function1 additionalConfig, int mask) {
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 2) != 0) {
            text = null;
        }
        if ((mask & 4) != 0) {
            intent = null;
        }
        // Example: mask 24 (8 | 16) gives ongoing = false and vibrate = false whatever the caller
        // passed.
        boolean ongoingValue = (mask & 8) != 0 ? false : ongoing;
        boolean vibrateValue = (mask & 16) != 0 ? false : vibrate;
        List actions = (mask & 32) != 0 ? EmptyList.INSTANCE : null;
        if ((mask & 128) != 0) {
            additionalConfig = IdentityConfig.INSTANCE;
        }
        return notificationHelper.buildNotification(title, text, intent, ongoingValue, vibrateValue, actions, null, additionalConfig);
    }

    public static void showNotification$default(NotificationHelper notificationHelper, String title, String text, Intent intent, boolean vibrate, List actions, NotificationCompat.Style style, Function1 additionalConfig, int mask) {
        List actionList;
        String titleValue = (mask & 1) != 0 ? null : title;
        String textValue = (mask & 2) != 0 ? null : text;
        Intent intentValue = (mask & 4) != 0 ? null : intent;
        // There is no ongoing parameter; the bit itself is the value, so mask 8 posts an ongoing
        // notification and mask 0 a dismissible one.
        boolean ongoing = (mask & 8) != 0;
        // Unlike the build variant, bit 16 defaults vibration to true here, and bit 64 nulls the
        // style.
        boolean vibrateValue = (mask & 16) != 0 ? true : vibrate;
        if ((mask & 32) != 0) {
            actionList = EmptyList.INSTANCE;
        } else {
            actionList = actions;
        }
        NotificationCompat.Style styleValue = (mask & 64) != 0 ? null : style;
        Function1 config = (mask & 128) != 0 ? PassThroughConfig.INSTANCE : additionalConfig;
        notificationHelper.getClass();
        Intrinsics.checkNotNullParameter(actionList, "actions");
        Intrinsics.checkNotNullParameter(config, "additionalConfig");
        Context context = notificationHelper.context;
        // register must have been called first, otherwise posting fails here with
        // IllegalArgumentException.
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Notification notification = notificationHelper.buildNotification(titleValue, textValue, intentValue, ongoing, vibrateValue, actionList, styleValue, config);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Posting again under the same id replaces the earlier notification, and cancel removes it
        // using that same id.
        notificationManager.notify(notificationHelper.generateNotificationId(resources), notification);
    }

    /**
     * Keeps the application context for later notifications and creates this helper's channel
     * (Android 8 and later need one before anything is posted on it).
     */
    public void register(Context context) {
        this.context = context;
        // Below API 26 no channel is created; the channel id given to the builder is then ignored
        // by the platform.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            Resources resources = context.getResources();
            android.app.NotificationChannel channel = new android.app.NotificationChannel(
                    getChannelId(context), getChannelName(resources),
                    android.app.NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(android.app.NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public void cancel() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Uses the same generateNotificationId value as showNotification$default, so it removes
        // the notification posted there.
        notificationManager.cancel(generateNotificationId(resources));
    }

    public final Notification buildNotification(String title, String text, Intent intent, boolean ongoing, boolean vibrate, List<? extends NotificationCompat.Action> actions, NotificationCompat.Style style, Function1<? super NotificationCompat.Builder, ? extends NotificationCompat.Builder> additionalConfig) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(additionalConfig, "additionalConfig");
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // With no intent given, createDefaultIntent supplies the tap target; the PendingIntent
        // always uses request code 0 and is immutable.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent == null ? createDefaultIntent(context) : intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, getChannelId(context));
        // Resources.getColor with a theme argument needs API 23 or later; a null theme is passed.
        notificationBuilder.setColor(context.getResources().getColor(R.color.color_primary, null));
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_small_icon);
        if (title == null) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            title = getDefaultTitle(resources);
        }
        notificationBuilder.setContentTitle(title);
        // A null text becomes an empty string; the resources lookup only asserts they are
        // non-null.
        if (text == null) {
            Intrinsics.checkNotNullExpressionValue(context.getResources(), "context.resources");
            text = "";
        }
        notificationBuilder.setContentText(text);
        notificationBuilder.setStyle(style);
        notificationBuilder.setContentIntent(activity);
        notificationBuilder.setOngoing(ongoing);
        if (vibrate) {
            // The first value is the delay and the second the vibration length: wait 1000 ms, then
            // vibrate 1000 ms.
            notificationBuilder.setVibrate(new long[]{1000, 1000});
        }
        for (NotificationCompat.Action notificationAction : actions) {
            // Null entries in the list are skipped instead of being handed to addAction.
            if (notificationAction != null) {
                notificationBuilder.addAction(notificationAction);
            }
        }
        // additionalConfig runs last, so it can override any setting above; whatever builder it
        // returns is the one built.
        Notification notification = additionalConfig.invoke(notificationBuilder).build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, getChan\u2026t) }\n            .build()");
        return notification;
    }

    public abstract String getChannelName(Resources resources);

    public abstract String getChannelId(Context context);

    public abstract int getNotificationId();

    public abstract String getDefaultTitle(Resources resources);

    /**
     * Default tap target: a VIEW intent on a URI with the app's custom scheme and an empty
     * authority; subclasses may override it.
     */
    public Intent createDefaultIntent(Context context) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("arcgis-fieldmaps");
        builder.authority("");
        return new Intent("android.intent.action.VIEW", builder.build());
    }

    /**
     * Defaults to the subclass's fixed id and ignores resources; overriding it changes the id used
     * both to post and to cancel.
     */
    public int generateNotificationId(Resources resources) {
        return getNotificationId();
    }
}
