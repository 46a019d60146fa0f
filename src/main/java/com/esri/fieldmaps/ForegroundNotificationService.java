/*
 * Base for services that can be raised to the foreground with a notification that each subclass
 * describes through getNotificationInfo. Callers use the static ServiceControl helpers. Two of
 * them start and stop the service by class. The other two bind briefly, reach the running instance
 * through LocalBinder, change its foreground state, and unbind straight away. Binding uses no
 * flags and so never creates the service, which means the service must already be started for the
 * foreground calls to have any effect.
 */
package com.esri.fieldmaps;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Binder;
import android.os.IBinder;

import app.notification.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;

public abstract class ForegroundNotificationService extends Service {
   /**
    * A ServiceControl instance whose methods are all static, so calling through this field or
    * through the class gives the same result.
    */
   protected static final ServiceControl Companion = new ServiceControl();
   /**
    * One binder per service instance, returned on every bind.
    */
   public final ForegroundNotificationService.LocalBinder binder = new ForegroundNotificationService.LocalBinder();

   public abstract NotificationHelper getNotificationInfo();

   @Override
   public final IBinder onBind(Intent intent) {
      Intrinsics.checkNotNullParameter(intent, "intent");
      return this.binder;
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      // Returns Service.START_STICKY, so the system may recreate the service after killing it. The
      // intent is not read, which matters because it can be null on such a restart.
      return 1;
   }

   public static final class ServiceControl {
      // Binds to the service and, when asked, moves it to the foreground with its default notification
      public static void bindAndStartForeground(Context context, Class clazz, boolean foreground) {
         ServiceConnection connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
               // When foreground is false, the connection only binds and unbinds and leaves the
               // service unchanged.
               if (foreground) {
                  ForegroundNotificationService.LocalBinder localBinder;
                  // A binder from another service or another process is not a LocalBinder, so in
                  // that case nothing is promoted.
                  if (service instanceof ForegroundNotificationService.LocalBinder) {
                     localBinder = (ForegroundNotificationService.LocalBinder)service;
                  } else {
                     localBinder = null;
                  }

                  if (localBinder != null) {
                     ForegroundNotificationService it = localBinder.getService();
                     if (it != null) {
                        // The notification is built with defaults from the subclass's own
                        // NotificationHelper, so each service supplies its own title, channel and
                        // intent.
                        Notification notification = NotificationHelper.buildNotificationWithDefaults$default(it.getNotificationInfo(), null, null, null, true, true, null, 231);
                        NotificationHelper notificationInfo = it.getNotificationInfo();
                        Resources resources = it.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        // The id is read from resources through the same helper, so it stays the
                        // same for a given service across calls.
                        it.startForeground(notificationInfo.generateNotificationId(resources), notification);
                     }
                  }
               }
               // Unbinds in every case, even when no LocalBinder arrived, so each bind keeps its
               // connection only until the first callback.
               context.unbindService(this);
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
            }
         };
         // Flag 0 leaves out BIND_AUTO_CREATE. If the service is not running, onServiceConnected
         // fires only once something else starts it.
         context.bindService(new Intent(context, clazz), connection, 0);
      }

      public static ComponentName startService(Context context, Class clazz) {
         // Returns the started component's name, or null if no matching service exists.
         return context.startService(new Intent(context, clazz));
      }

      // Binds to the service and takes it out of the foreground, removing its notification
      public static void bindAndStopForeground(Context context, Class clazz) {
         ServiceConnection connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName name, IBinder service) {
               ForegroundNotificationService.LocalBinder localBinder;
               if (service instanceof ForegroundNotificationService.LocalBinder) {
                  localBinder = (ForegroundNotificationService.LocalBinder)service;
               } else {
                  localBinder = null;
               }

               if (localBinder != null) {
                  Service it = localBinder.getService();
                  if (it != null) {
                     it.stopForeground(1);
                  }
               }
               // Unbinds whether or not the service was reached, as in the start path.
               context.unbindService(this);
            }

            @Override
            public final void onServiceDisconnected(ComponentName name) {
            }
         };
         // Uses the same non-creating bind as above, since only a running service can leave the
         // foreground.
         context.bindService(new Intent(context, clazz), connection, 0);
      }

      public static boolean stopService(Context context, Class clazz) {
         // Returns true only if a matching running service was asked to stop.
         return context.stopService(new Intent(context, clazz));
      }
   }

   /**
    * Binder handed out by onBind. As an inner class it is tied to its service, which callers in
    * the same process reach through getService.
    */
   public final class LocalBinder extends Binder {
      // The service that handed out this binder
      public final ForegroundNotificationService getService() {
         return ForegroundNotificationService.this;
      }
   }
}
