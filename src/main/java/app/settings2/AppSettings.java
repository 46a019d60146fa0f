/*
 * Wraps the app's shared preferences in static getters and setters for fixed keys, and exposes a
 * lazily built logging flag flow. Both preferences and scope must be assigned before any getter
 * runs or loggingEnabled is first read; otherwise an uninitialized-property exception is thrown.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.UUID;

public final class AppSettings {
    public static SharedPreferences preferences;
    public static CoroutineScope scope;
    /**
     * Built on first access by LoggingEnabledFlowFactory, which reads preferences and launches in
     * scope, so both must already be set by then.
     */
    public static final Lazy loggingEnabled = LazyKt.lazy(LoggingEnabledFlowFactory.INSTANCE);

    public static SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // This always throws, so the throw null below is never reached and only ends the method
        // for Java's return rules.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
    }

    public static Integer getProxyPort() {
        Integer valueOf = Integer.valueOf(getPreferences().getInt("setting_proxy_port", -1));
        // Zero, negative values and the -1 default for a missing key all read as no port, so a
        // null return means not configured.
        if (valueOf.intValue() <= 0) {
            return null;
        }
        return valueOf;
    }

    public static Integer getOauthTokenInterval() {
        // As with the proxy port, a stored value of 0 or less yields null.
        Integer valueOf = Integer.valueOf(getPreferences().getInt("setting_oauth_token_interval_key", -1));
        if (valueOf.intValue() <= 0) {
            return null;
        }
        return valueOf;
    }

    public static boolean isShowTwoMinuteDuration() {
        return getPreferences().getBoolean("setting_show_two_minute_duration", false);
    }

    public static String getUniqueInstallId() {
        String string = getPreferences().getString("setting_unique_install_id_key", null);
        if (string != null) {
            return string;
        }
        // The first call generates and stores a random UUID, and later calls return the stored
        // one; apply persists in the background while the new id is returned at once.
        String uuid = UUID.randomUUID().toString();
        SharedPreferences.Editor edit = getPreferences().edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putString("setting_unique_install_id_key", uuid);
        edit.apply();
        return uuid;
    }

    public static void setOauthTokenInterval(Integer interval) {
        SharedPreferences.Editor edit = getPreferences().edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // Null is stored as -1, which getOauthTokenInterval turns back into null, so an unset
        // interval stays unset across the round trip.
        edit.putInt("setting_oauth_token_interval_key", interval != null ? interval.intValue() : -1);
        edit.apply();
    }
}
