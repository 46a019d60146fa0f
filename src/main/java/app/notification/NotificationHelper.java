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

import v0.n_2;
import v0.o_2;
import v0.p_2;
import v0.q_2;
import v0.u_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class NotificationHelper {
    public Context context;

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
        boolean ongoingValue = (mask & 8) != 0 ? false : ongoing;
        boolean vibrateValue = (mask & 16) != 0 ? false : vibrate;
        List actions = (mask & 32) != 0 ? EmptyList.INSTANCE : null;
        if ((mask & 128) != 0) {
            additionalConfig = IdentityConfig.INSTANCE;
        }
        return notificationHelper.buildNotification(title, text, intent, ongoingValue, vibrateValue, actions, null, additionalConfig);
    }

    public static void showNotification$default(NotificationHelper notificationHelper, String title, String text, Intent intent, boolean vibrate, List actions, o_2 style, Function1 additionalConfig, int mask) {
        List actionList;
        String titleValue = (mask & 1) != 0 ? null : title;
        String textValue = (mask & 2) != 0 ? null : text;
        Intent intentValue = (mask & 4) != 0 ? null : intent;
        boolean ongoing = (mask & 8) != 0;
        boolean vibrateValue = (mask & 16) != 0 ? true : vibrate;
        if ((mask & 32) != 0) {
            actionList = EmptyList.INSTANCE;
        } else {
            actionList = actions;
        }
        o_2 styleValue = (mask & 64) != 0 ? null : style;
        Function1 config = (mask & 128) != 0 ? PassThroughConfig.INSTANCE : additionalConfig;
        notificationHelper.getClass();
        Intrinsics.checkNotNullParameter(actionList, "actions");
        Intrinsics.checkNotNullParameter(config, "additionalConfig");
        Context context = notificationHelper.context;
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Notification notification = notificationHelper.buildNotification(titleValue, textValue, intentValue, ongoing, vibrateValue, actionList, styleValue, config);
        u_2 notificationManager = new u_2(context);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        notificationManager.a(notificationHelper.generateNotificationId(resources), notification);
    }

    public void cancel() {
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        u_2 notificationManager = new u_2(context);
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        notificationManager.b_5.cancel(null, generateNotificationId(resources));
    }

    public final Notification buildNotification(String title, String text, Intent intent, boolean ongoing, boolean vibrate, List<? extends n_2> actions, q_2 style, Function1<? super p_2, ? extends p_2> additionalConfig) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(additionalConfig, "additionalConfig");
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent == null ? createDefaultIntent(context) : intent, PendingIntent.FLAG_IMMUTABLE);
        p_2 notificationBuilder = new p_2(context, getChannelId(context));
        notificationBuilder.p = context.getResources().getColor(R.color.color_primary, null);
        Object obj = notificationBuilder.s;
        ((Notification) obj).icon = R.drawable.ic_notification_small_icon;
        if (title == null) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            title = getDefaultTitle(resources);
        }
        notificationBuilder.e = p_2.b(title);
        if (text == null) {
            Intrinsics.checkNotNullExpressionValue(context.getResources(), "context.resources");
            text = "";
        }
        notificationBuilder.f = p_2.b(text);
        notificationBuilder.d(style);
        notificationBuilder.g = activity;
        notificationBuilder.c(2, ongoing);
        if (vibrate) {
            ((Notification) obj).vibrate = new long[]{1000, 1000};
        }
        for (n_2 notificationAction : actions) {
            if (notificationAction != null) {
                notificationBuilder.b.add(notificationAction);
            }
        }
        Notification notification = additionalConfig.invoke(notificationBuilder).a();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, getChan\u2026t) }\n            .build()");
        return notification;
    }

    public abstract String getChannelName(Resources resources);

    public abstract String getChannelId(Context context);

    public abstract int getNotificationId();

    public abstract String getDefaultTitle(Resources resources);

    public Intent createDefaultIntent(Context context) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("arcgis-fieldmaps");
        builder.authority("");
        return new Intent("android.intent.action.VIEW", builder.build());
    }

    public int generateNotificationId(Resources resources) {
        return (int) System.currentTimeMillis();
    }
}
