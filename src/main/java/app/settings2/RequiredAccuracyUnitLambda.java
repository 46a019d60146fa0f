/*
 * Builds the initial required-accuracy unit state. It reads the unit id string stored under
 * RequiredAccuracyUnit, compares it with each LinearUnitOption id in turn, and wraps the matching
 * LinearUnit in a new MutableStateFlow. When no string is stored, or the string matches no option,
 * the unit follows the measurement system: meters if isMetric() is true, otherwise feet.
 */
package app.settings2;

import com.esri.arcgisruntime.geometry.LinearUnit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.StateFlowKt;

import solvadex.LinearUnits;

public final class RequiredAccuracyUnitLambda extends Lambda implements Function0 {
    public final AppSettings2 settings;

    public RequiredAccuracyUnitLambda(AppSettings2 appSettings2) {
        super(0);
        this.settings = appSettings2;
    }

    @Override
    public final Object invoke() {
        AppSettings2 appSettings2 = this.settings;
        // The null fallback marks an absent key. A null value matches none of the options below,
        // so it keeps the default picked on the next line.
        String value = appSettings2.preferences.getString(SettingKey.RequiredAccuracyUnit.getValue(), null);
        // This is picked before the comparisons so that an id equal to no option's id still yields
        // a unit rather than null.
        LinearUnit linearUnit = appSettings2.isMetric() ? LinearUnits.getMeters() : LinearUnits.getFeet();
        if (Intrinsics.areEqual(value, LinearUnitOption.Centimeters.getId())) {
            linearUnit = LinearUnits.getCentimeters();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.Feet.getId())) {
            linearUnit = LinearUnits.getFeet();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.Inches.getId())) {
            linearUnit = LinearUnits.getInches();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.Kilometers.getId())) {
            linearUnit = LinearUnits.getKilometers();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.Miles.getId())) {
            linearUnit = LinearUnits.getMiles();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.Millimeters.getId())) {
            linearUnit = (LinearUnit) LinearUnits.millimeters.getValue();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.Meters.getId())) {
            linearUnit = LinearUnits.getMeters();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.NauticalMiles.getId())) {
            linearUnit = (LinearUnit) LinearUnits.nauticalMiles.getValue();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.Other.getId())) {
            linearUnit = (LinearUnit) LinearUnits.other.getValue();
        } else if (Intrinsics.areEqual(value, LinearUnitOption.Yards.getId())) {
            linearUnit = LinearUnits.getYards();
        }
        // Each call returns a fresh flow, so the unit is fixed when the flow is created and later
        // preference writes do not reach it.
        return StateFlowKt.MutableStateFlow(linearUnit);
    }
}
