/*
 * Turns a single-choice dialog result into a distance unit. The chosen index picks from units, so
 * units must be in the dialog's order, and the unit is written to the user's settings and then to
 * the view model's LiveData.
 */
package app.profile;

import app.dialog.Type;
import app.settings.units.DistanceUnit;
import app.settings2.AppSettings2;

import com.esri.fieldmaps.profile.UnitsFragment;

/**
 * Handles distance unit choices made in a single-choice dialog.
 */
public final class DistanceUnitSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UnitsFragment fragment;
    public final DistanceUnit[] units;

    public DistanceUnitSelector(UnitsFragment fragment, DistanceUnit[] units) {
        super(1);
        this.fragment = fragment;
        this.units = units;
    }

    @Override
    public final Object invoke(Object value) {
        Type type = (Type) value;
        // Other Type values return without changing any setting.
        if (type instanceof Type.Selected) {
            UnitsViewModel viewModel = this.fragment.getViewModel();
            // An index outside units throws before anything is written.
            DistanceUnit unit = this.units[((Type.Selected) type).index];
            AppSettings2 settings = viewModel.settings;
            // Writes through the settings' property delegate, which needs the owning AppSettings2
            // and its property reference.
            settings.distanceUnit.setValue(settings, AppSettings2.propertyRefs[34], unit);
            viewModel.distanceUnit.setValue(unit);
        }
        return kotlin.Unit.INSTANCE;
    }
}
