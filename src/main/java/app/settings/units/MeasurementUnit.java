/*
 * Measurement system setting with Automatic, US standard and metric choices, each with a string id
 * and a localized title. toUnitSystem turns a choice into the mapping library's UnitSystem and
 * resolves Automatic through the current session user. The Companion converter goes the other way,
 * from an id or from a UnitSystem back to a constant. The id lookup throws NoSuchElementException
 * for an unknown id.
 */
package app.settings.units;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.esri.account.User;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.fieldmaps.beta.R;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import app.session2.SessionManager;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import kotlin.jvm.internal.Intrinsics;

public enum MeasurementUnit implements ConvertibleItem<MeasurementUnit> {
    Automatic("measurement_unit_automatic"),
    Imperial("measurement_unit_imperial"),
    Metric("measurement_unit_metric");

    private final String id;

    MeasurementUnit(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public final Converter<MeasurementUnit> getConverter() {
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
        switch (this) {
            case Automatic:
                return resources.getString(R.string.automatic);
            case Imperial:
                // Imperial is shown with the US standard title.
                return resources.getString(R.string.measurement_standard_us);
            case Metric:
                return resources.getString(R.string.measurement_metric);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // For Automatic the unit system is taken from the signed-in user's settings.
    @NonNull
    public final UnitSystem toUnitSystem() {
        // Explicit choices return at once without consulting the session.
        if (this == Imperial) {
            return UnitSystem.IMPERIAL;
        }
        if (this == Metric) {
            return UnitSystem.METRIC;
        }
        User currentUser = SessionManager.INSTANCE.currentUser();
        // For Automatic, throws IllegalArgumentException when no user is signed in, so it needs a session.
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // For example, Automatic with a user whose settings are metric yields METRIC, and any
        // other user setting yields IMPERIAL.
        return (currentUser.getUserSettings().isMetric() ? UnitSystem.METRIC : UnitSystem.IMPERIAL);
    }

    public static final MeasurementUnitConverter Companion = new MeasurementUnitConverter();

    public static final class MeasurementUnitConverter implements Converter<MeasurementUnit> {
        @Override
        public final MeasurementUnit convert(@NonNull String id) {
            // convert delegates to findById, so both throw for an unknown id.
            return findById(id);
        }

        @NonNull
        public static MeasurementUnit findById(@NonNull String id) {
            // The scan stops at the first exact, case-sensitive match in declaration order.
            MeasurementUnit[] values = MeasurementUnit.values();
            for (MeasurementUnit value : values) {
                if (Intrinsics.areEqual(value.getId(), id)) {
                    return value;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        @NonNull
        public static MeasurementUnit fromUnitSystem(@NonNull UnitSystem unitSystem) {
            // Automatic is never returned. Converting Automatic with toUnitSystem and back
            // therefore gives Imperial or Metric, and a UnitSystem value other than these two
            // throws.
            switch (unitSystem) {
                case IMPERIAL:
                    return Imperial;
                case METRIC:
                    return Metric;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
