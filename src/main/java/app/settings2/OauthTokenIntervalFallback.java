/*
 * Picks the OAuth token interval. An upload-frequency restriction from the owner takes priority,
 * then the passed-in value, then the owner's defaultUploadFrequency; with no restriction and a
 * null input, the result is defaultUploadFrequency.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OauthTokenIntervalFallback extends Lambda implements Function1 {
    public final AppSettings2 owner;

    public OauthTokenIntervalFallback(AppSettings2 appSettings2) {
        super(1);
        this.owner = appSettings2;
    }

    @Override
    public final Object invoke(Object value) {
        int interval;
        Integer fallback = (Integer) value;
        AppSettings2 settings = this.owner;
        Integer restrictedInterval = settings.restrictions.getUploadFrequencyRestriction();
        if (restrictedInterval != null) {
            interval = restrictedInterval.intValue();
        } else if (fallback != null) {
            interval = fallback.intValue();
        } else {
            interval = settings.defaultUploadFrequency;
        }
        return Integer.valueOf(interval);
    }
}
