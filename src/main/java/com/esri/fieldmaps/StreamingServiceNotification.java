/*
 * Notification settings for the streaming foreground service, held in one shared
 * NotificationHelper instance. The title and the channel name come from the same string resource.
 * Tapping the notification opens MainActivity. The channel id is built from the package name and
 * the app name.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.esri.fieldmaps.beta.R;

import app.notification.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StreamingServiceNotification extends NotificationHelper {
   public static final StreamingServiceNotification INSTANCE = new StreamingServiceNotification();

   @Override
   public final int getNotificationId() {
      // This fixed id is separate from the resource-backed value in generateNotificationId;
      // callers choose which one to use.
      return 4;
   }

   @Override
   public final String getDefaultTitle(Resources resources) {
      String defaultTitle = resources.getString(R.string.streaming_foreground_service_title);
      Intrinsics.checkNotNullExpressionValue(defaultTitle, "resources.getString(R.st…foreground_service_title)");
      return defaultTitle;
   }

   @Override
   public final Intent createDefaultIntent(Context context) {
      return new Intent(context, MainActivity.class);
   }

   @Override
   public final String getChannelId(Context context) {
      // For package p and app name N this returns p-N-streaming, so the channel differs for each
      // package and app name.
      return context.getPackageName() + '-' + context.getString(R.string.app_name) + "-streaming";
   }

   @Override
   public final String getChannelName(Resources resources) {
      String name = resources.getString(R.string.streaming_foreground_service_title);
      Intrinsics.checkNotNullExpressionValue(name, "resources.getString(R.st…foreground_service_title)");
      return name;
   }

   @Override
   public final int generateNotificationId(Resources resources) {
      // When a service returns this helper, ForegroundNotificationService passes this resource
      // value to startForeground.
      return resources.getInteger(R.integer.streaming_notification_id);
   }
}
