package restrictions;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import app.ui.util.CalendarUtilsKt;

/**
 * The managed values (an administrator's app restrictions) that override the user's tracking
 * settings. A value that is not managed reads as null.
 */
public final class RestrictionsHolder {
    public final RestrictionsManager manager;

    public RestrictionsHolder(RestrictionsManager manager) {
        this.manager = manager;
    }

    /** The managed last known location upload frequency in seconds, or null. */
    public final Integer getUploadFrequencyRestriction() {
        Bundle restrictions = this.manager != null ? this.manager.getApplicationRestrictions() : null;
        if (restrictions == null || !restrictions.containsKey("locationSharingUploadFrequency")) {
            return null;
        }
        return Integer.valueOf(restrictions.getInt("locationSharingUploadFrequency"));
    }

    /** The managed tracking battery optimization flag, or null. */
    public static Boolean getBatteryOptimizationRestriction(Context context) {
        return CalendarUtilsKt.getRestrictionFlag(RestrictionsAccess.getRestrictionsManager(context), "trackingBatteryOptimization");
    }
}
