/*
 * Decides whether Google Play Services may be used. A managed app restriction named
 * useGooglePlayServices overrides the passed-in value, and with neither present the answer is
 * true.
 */
package app.settings2;

import android.content.RestrictionsManager;

import app.ui.util.CalendarUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GooglePlayServicesRestriction extends Lambda implements Function1 {
    public final AppSettings2 owner;

    public GooglePlayServicesRestriction(AppSettings2 appSettings2) {
        super(1);
        this.owner = appSettings2;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled;
        // The argument is the fallback value and may be null.
        Boolean fallback = (Boolean) value;
        Boolean restrictionFlag = CalendarUtilsKt.getRestrictionFlag((RestrictionsManager) this.owner.restrictions.manager, "useGooglePlayServices");
        if (restrictionFlag != null) {
            enabled = restrictionFlag.booleanValue();
        } else if (fallback != null) {
            enabled = fallback.booleanValue();
        } else {
            enabled = true;
        }
        return Boolean.valueOf(enabled);
    }
}
