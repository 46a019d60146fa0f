/*
 * Converts an ArcGIS LinearUnit into the string id of the matching LinearUnitOption, so a unit
 * from the runtime can be stored or compared as a setting value.
 */
package app.settings2;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.internal.Intrinsics;

public final class LinearUnits {
    public static final String toUnitValueId(LinearUnit linearUnit) {
        LinearUnitId linearUnitId;
        String id;
        Intrinsics.checkNotNullParameter(linearUnit, "<this>");
        LinearUnitId unitId = linearUnit.getLinearUnitId();
        // Switching on a null enum would throw, so a unit without an id is treated as OTHER and
        // yields linear_unit_value_other.
        if (unitId == null) {
            linearUnitId = LinearUnitId.OTHER;
        } else {
            linearUnitId = unitId;
        }
        switch (linearUnitId) {
            case CENTIMETERS:
                id = LinearUnitOption.Centimeters.getId();
                break;
            case FEET:
                id = LinearUnitOption.Feet.getId();
                break;
            case INCHES:
                id = LinearUnitOption.Inches.getId();
                break;
            case KILOMETERS:
                id = LinearUnitOption.Kilometers.getId();
                break;
            case METERS:
                id = LinearUnitOption.Meters.getId();
                break;
            case MILES:
                id = LinearUnitOption.Miles.getId();
                break;
            case MILLIMETERS:
                id = LinearUnitOption.Millimeters.getId();
                break;
            case NAUTICAL_MILES:
                id = LinearUnitOption.NauticalMiles.getId();
                break;
            case OTHER:
                id = LinearUnitOption.Other.getId();
                break;
            case YARDS:
                id = LinearUnitOption.Yards.getId();
                break;
            // Any other LinearUnitId also maps to Other, so the result is always one of the ten
            // option ids.
            default:
                id = LinearUnitOption.Other.getId();
                break;
        }
        return id;
    }
}
