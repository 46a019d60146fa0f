/*
 * Coordinate display formats: decimal degrees, two degree-and-minute forms, the MGRS, US National
 * Grid and UTM grid notations, plus Automatic. Each constant has a string id and a localized
 * title. The shared Companion converter maps an id back by linear search and returns null when
 * nothing matches.
 */
package app.settings.units;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.esri.fieldmaps.beta.R;

import kotlin.NoWhenBranchMatchedException;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import kotlin.jvm.internal.Intrinsics;

public enum CoordinatesUnit implements ConvertibleItem<CoordinatesUnit> {
    Automatic("coordinates_unit_automatic"),
    DecimalDegrees("coordinates_unit_decimal_degrees"),
    DegreesDecimalMinutes("coordinates_unit_degrees_decimal_minutes"),
    DegreesMinutesSeconds("coordinates_unit_degrees_minutes_seconds"),
    /**
     * The three grid ids use a plural "coordinates_units" prefix, unlike the others. Ids are
     * matched exactly, so each string must be kept exactly as written here.
     */
    Mgrs("coordinates_units_mgrs"),
    UsNationalGrid("coordinates_units_us_national_grid"),
    Utm("coordinates_units_utm");

    private final String id;

    CoordinatesUnit(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public final Converter<CoordinatesUnit> getConverter() {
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
        // Each constant maps to its own title resource; Automatic shares the generic automatic
        // title.
        switch (this) {
            case Automatic:
                return resources.getString(R.string.automatic);
            case DecimalDegrees:
                return resources.getString(R.string.decimal_degrees);
            case DegreesDecimalMinutes:
                return resources.getString(R.string.degrees_decimal_minutes);
            case DegreesMinutesSeconds:
                return resources.getString(R.string.degrees_minutes_seconds);
            case Mgrs:
                return resources.getString(R.string.mgrs);
            case UsNationalGrid:
                return resources.getString(R.string.us_national_grid);
            case Utm:
                return resources.getString(R.string.utm);
            default:
                // Unreachable with the current constants; a constant added without a case would
                // throw here.
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final CoordinatesUnitConverter Companion = new CoordinatesUnitConverter();

    public static final class CoordinatesUnitConverter implements Converter<CoordinatesUnit> {
        @Override
        public final CoordinatesUnit convert(@NonNull String id) {
            // The id comparison is exact and case-sensitive. An unknown id returns null, so
            // callers must handle a null result.
            for (CoordinatesUnit unit : values()) {
                if (Intrinsics.areEqual(unit.getId(), id)) {
                    return unit;
                }
            }
            return null;
        }
    }
}
