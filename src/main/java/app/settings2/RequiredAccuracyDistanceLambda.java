/*
 * Supplies the initial required-accuracy state: a MutableStateFlow seeded with the double stored
 * under the RequiredAccuracy key, or with a fallback distance chosen by isMetric().
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.utils.SharedPreferencesExtensionsKt;

import kotlinx.coroutines.flow.StateFlowKt;

import solvadex.LinearUnits;

public final class RequiredAccuracyDistanceLambda extends Lambda implements Function0 {
    public final AppSettings2 settings;

    public RequiredAccuracyDistanceLambda(AppSettings2 appSettings2) {
        super(0);
        this.settings = appSettings2;
    }

    @Override
    public final Object invoke() {
        AppSettings2 appSettings2 = this.settings;
        // Both fallbacks are in meters: 10.0 when metric, otherwise 30 feet converted by toMeters,
        // about 9.14.
        return StateFlowKt.MutableStateFlow(SharedPreferencesExtensionsKt.getDouble(appSettings2.preferences, SettingKey.RequiredAccuracy.getValue(), appSettings2.isMetric() ? 10.0 : LinearUnits.getFeet().toMeters(30.0)));
    }
}
