package com.esri.fieldmaps;

import app.notification.NotificationHelper;

/**
 * Foreground notification service for locations.
 */
public final class LocationNotificationService extends ForegroundNotificationService {
  public static final com.esri.fieldmaps.LocationNotificationService.LocationNotificationCompanion Companion = new com.esri.fieldmaps.LocationNotificationService.LocationNotificationCompanion();

  /**
   * The foreground notification for this service is ServiceNotifications.LOCATION.
   */
  @Override
  public final NotificationHelper getNotificationInfo() {
    return ServiceNotifications.LOCATION;
  }

  /**
   * The companion holds no members.
   */
  public static final class LocationNotificationCompanion {
  }
}
