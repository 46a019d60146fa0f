/*
 * Coordinate precision setting from five to eight decimal places. Each constant has a string id
 * and a localized title, and toInt gives its digit count. getConverter returns a new
 * CoordinatePrecisionConverter on each call; that converter maps an id back to its constant and
 * throws for an unknown id.
 */
package app.settings.units;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.esri.fieldmaps.beta.R;

import kotlin.NoWhenBranchMatchedException;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import kotlin.jvm.internal.Intrinsics;

public enum CoordinatePrecision implements ConvertibleItem<CoordinatePrecision> {
    FiveDecimalPlaces("coordinate_precision_five_decimal_places"),
    SixDecimalPlaces("coordinate_precision_six_decimal_places"),
    SevenDecimalPlaces("coordinate_precision_seven_decimal_places"),
    EightDecimalPlaces("coordinate_precision_eight_decimal_places");

    private final String id;

    CoordinatePrecision(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public final Converter<CoordinatePrecision> getConverter() {
        // A new converter is created on each call; it has no fields, so every instance behaves the
        // same.
        return new CoordinatePrecisionConverter();
    }

    @NonNull
    @Override
    public final String getId() {
        return id;
    }

    @NonNull
    public final String getTitle(@NonNull Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        switch (this) {
            case FiveDecimalPlaces:
                return resources.getString(R.string.five_decimal_places);
            case SixDecimalPlaces:
                return resources.getString(R.string.six_decimal_places);
            case SevenDecimalPlaces:
                return resources.getString(R.string.seven_decimal_places);
            case EightDecimalPlaces:
                return resources.getString(R.string.eight_decimal_places);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Gives the number of decimal places, for example 6 for SixDecimalPlaces.
     */
    public final int toInt() {
        switch (this) {
            case FiveDecimalPlaces:
                return 5;
            case SixDecimalPlaces:
                return 6;
            case SevenDecimalPlaces:
                return 7;
            case EightDecimalPlaces:
                return 8;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
