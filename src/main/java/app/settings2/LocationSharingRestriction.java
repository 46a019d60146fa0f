/*
 * Decides the locationSharingShareLKLOnly flag: a managed restriction, when present, wins over the
 * passed-in value, and with neither the flag is false.
 */
package app.settings2;

import android.content.RestrictionsManager;

import app.ui.util.CalendarUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationSharingRestriction extends Lambda implements Function1 {
    public final AppSettings2 owner;

    public LocationSharingRestriction(AppSettings2 appSettings2) {
        super(1);
        this.owner = appSettings2;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled;
        Boolean fallback = (Boolean) value;
        Boolean restrictionFlag = CalendarUtilsKt.getRestrictionFlag((RestrictionsManager) this.owner.restrictions.manager, "locationSharingShareLKLOnly");
        if (restrictionFlag != null) {
            enabled = restrictionFlag.booleanValue();
        } else if (fallback != null) {
            enabled = fallback.booleanValue();
        } else {
            // This default is the opposite of GooglePlayServicesRestriction, which falls back to
            // true.
            enabled = false;
        }
        return Boolean.valueOf(enabled);
    }
}
