/*
 * Area unit choices for the settings. Each constant has a string id, which the converter maps back
 * to the constant, and a localized title. Companion finds a constant by scanning values() for an
 * exact id match and returns null for an unknown id. metricUnits and usStandardUnits group the
 * fixed units by system; Automatic is in neither group.
 */
package app.settings.units;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.esri.fieldmaps.beta.R;

import kotlin.NoWhenBranchMatchedException;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import kotlin.jvm.internal.Intrinsics;

public enum AreaUnit2 implements ConvertibleItem<AreaUnit2> {
    Automatic("area_unit_automatic"),
    Acres("area_unit_acres"),
    Feet("area_unit_feet"),
    Hectares("area_unit_hectares"),
    Kilometers("area_unit_kilometers"),
    Meters("area_unit_meters"),
    Miles("area_unit_miles"),
    Yards("area_unit_yards");

    /**
     * convert matches on this id, so renaming a constant is harmless, but changing an id means the
     * old string no longer converts.
     */
    private final String id;

    AreaUnit2(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public final Converter<AreaUnit2> getConverter() {
        return Companion;
    }

    @NonNull
    @Override
    public final String getId() {
        return id;
    }

    @NonNull
    public final String getTitle(@NonNull Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        // Feet, yards, meters, kilometers and miles use their square titles, while acres and
        // hectares already name areas.
        switch (this) {
            case Automatic:
                return resources.getString(R.string.automatic);
            case Acres:
                return resources.getString(R.string.acres);
            case Feet:
                return resources.getString(R.string.square_feet);
            case Hectares:
                return resources.getString(R.string.hectares);
            case Kilometers:
                return resources.getString(R.string.square_kilometers);
            case Meters:
                return resources.getString(R.string.square_meters);
            case Miles:
                return resources.getString(R.string.square_miles);
            case Yards:
                return resources.getString(R.string.square_yards);
            default:
                // Unreachable with the current constants; a constant added without a case would
                // throw here.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * One shared converter, returned by getConverter on every constant.
     */
    public static final AreaUnitConverter Companion = new AreaUnitConverter();

    public static final AreaUnit2[] metricUnits = {
            Meters,
            Kilometers,
            Hectares
    };

    public static final AreaUnit2[] usStandardUnits = {
            Feet,
            Yards,
            Acres,
            Miles
    };

    public static final class AreaUnitConverter implements Converter<AreaUnit2> {
        @Override
        public final AreaUnit2 convert(@NonNull String id) {
            // The scan follows declaration order and ids are distinct, so there is at most one
            // match. The comparison is case-sensitive, so "AREA_UNIT_ACRES" returns null.
            for (AreaUnit2 unit : values()) {
                if (Intrinsics.areEqual(unit.getId(), id)) {
                    return unit;
                }
            }

            return null;
        }
    }
}
