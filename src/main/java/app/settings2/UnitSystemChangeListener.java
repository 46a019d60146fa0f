/*
 * Reacts to a MeasurementUnit change, receiving the old and new values. When they differ, it
 * stores METRIC or IMPERIAL in unitSystemStateHolder according to isMetric(), then applies that
 * stored value through applyUnitSystem.
 */
package app.settings2;

import com.esri.arcgisruntime.UnitSystem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.settings.units.MeasurementUnit;

public final class UnitSystemChangeListener extends Lambda implements Function2 {
    public final AppSettings2 settings;

    public UnitSystemChangeListener(AppSettings2 appSettings2) {
        super(2);
        this.settings = appSettings2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MeasurementUnit oldValue = (MeasurementUnit) obj;
        MeasurementUnit newValue = (MeasurementUnit) obj2;
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        // Identity comparison: an unchanged unit leaves both the holder and the applied unit
        // system untouched.
        if (oldValue != newValue) {
            AppSettings2 appSettings2 = this.settings;
            appSettings2.unitSystemStateHolder.setValue(appSettings2.isMetric() ? UnitSystem.METRIC : UnitSystem.IMPERIAL);
            // Runs after setValue so that it applies the unit system just stored rather than the
            // previous one.
            appSettings2.applyUnitSystem((UnitSystem) appSettings2.unitSystemStateHolder.getValue());
        }
        return Unit.INSTANCE;
    }
}
