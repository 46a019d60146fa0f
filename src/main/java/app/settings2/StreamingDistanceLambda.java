/*
 * Supplies the initial streaming distance: a MutableStateFlow seeded with the double stored under
 * StreamingDistance. The fallback is 3.0 meters when metric, otherwise 10 feet converted to
 * meters, about 3.05.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.utils.SharedPreferencesExtensionsKt;

import kotlinx.coroutines.flow.StateFlowKt;

import solvadex.LinearUnits;

public final class StreamingDistanceLambda extends Lambda implements Function0 {

    public final AppSettings2 settings;

    public StreamingDistanceLambda(AppSettings2 appSettings2) {
        super(0);
        settings = appSettings2;
    }

    @Override
    public final Object invoke() {
        AppSettings2 appSettings2 = settings;
        return StateFlowKt.MutableStateFlow(SharedPreferencesExtensionsKt.getDouble(appSettings2.preferences, SettingKey.StreamingDistance.getValue(), appSettings2.isMetric() ? 3.0 : LinearUnits.getFeet().toMeters(10.0)));
    }
}
