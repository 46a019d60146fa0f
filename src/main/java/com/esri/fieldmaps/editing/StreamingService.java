/*
 * A foreground service whose notification content is always the single
 * StreamingServiceNotification instance. Its static parentCompanion returns the parent class's
 * companion, typed as the parent's ServiceControl.
 */
package com.esri.fieldmaps.editing;

import app.notification.NotificationHelper;

import com.esri.fieldmaps.ForegroundNotificationService;
import com.esri.fieldmaps.StreamingServiceNotification;

public final class StreamingService extends ForegroundNotificationService {

    public static final ForegroundNotificationService.ServiceControl parentCompanion() {
        return ForegroundNotificationService.Companion;
    }

    @Override
    public NotificationHelper getNotificationInfo() {
        return StreamingServiceNotification.INSTANCE;
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();
}
