/*
 * Distance unit choices for the settings. Each constant has a string id and a localized title.
 * metricUnits and usStandardUnits group the fixed units by system and leave out Automatic. The
 * shared Companion converter maps an id back to its constant and throws NoSuchElementException
 * when no constant matches.
 */
package app.settings.units;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.esri.fieldmaps.beta.R;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import kotlin.jvm.internal.Intrinsics;

public enum DistanceUnit implements ConvertibleItem<DistanceUnit> {
    Automatic("distance_unit_automatic"),
    Feet("distance_unit_feet"),
    Kilometers("distance_unit_kilometers"),
    Meters("distance_unit_meters"),
    Miles("distance_unit_miles"),
    Yards("distance_unit_yards");

    /**
     * convert matches on this id, so changing an id breaks conversion of the old string.
     */
    private final String id;

    DistanceUnit(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public final Converter<DistanceUnit> getConverter() {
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
        // Titles are plain length units, unlike the square titles used for areas.
        switch (this) {
            case Automatic:
                return resources.getString(R.string.automatic);
            case Feet:
                return resources.getString(R.string.feet);
            case Kilometers:
                return resources.getString(R.string.kilometers);
            case Meters:
                return resources.getString(R.string.meters);
            case Miles:
                return resources.getString(R.string.miles);
            case Yards:
                return resources.getString(R.string.yards);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final DistanceUnitConverter Companion = new DistanceUnitConverter();

    /**
     * Each group lists the non-automatic units of one system from smallest to largest.
     */
    public static final DistanceUnit[] metricUnits = {
            Meters,
            Kilometers
    };

    public static final DistanceUnit[] usStandardUnits = {
            Feet,
            Yards,
            Miles
    };

    public static final class DistanceUnitConverter implements Converter<DistanceUnit> {
        @Override
        public final DistanceUnit convert(@NonNull String id) {
            // Unlike some other unit converters, this one throws rather than returning null, so a
            // bad id fails at the call site.
            DistanceUnit[] values = values();
            for (DistanceUnit value : values) {
                if (Intrinsics.areEqual(value.getId(), id)) {
                    return value;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
