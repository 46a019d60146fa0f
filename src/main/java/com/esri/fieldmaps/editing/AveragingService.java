/*
 * Foreground service whose only override supplies its notification, the averaging one; all other
 * behaviour comes from the foreground notification service it extends.
 */
package com.esri.fieldmaps.editing;

import app.notification.NotificationHelper;

import com.esri.fieldmaps.ForegroundNotificationService;
import com.esri.fieldmaps.ServiceNotifications;

public final class AveragingService extends ForegroundNotificationService {

	public static final Companion Companion = new Companion();

	public AveragingService() {
		super();
	}

	public static final class Companion {
	}

	/**
	 * Returns the base class's shared companion, not this class's empty one.
	 */
	public static final ForegroundNotificationService.ServiceControl getBaseCompanion() {
		return ForegroundNotificationService.Companion;
	}

	@Override
	public final NotificationHelper getNotificationInfo() {
		return ServiceNotifications.AVERAGING;
	}
}
