/*
 * Handles the result of a single-choice dialog for coordinate precision. A Selected result picks
 * an entry from the array by its index, writes it to the persisted app settings through its
 * property delegate, and copies it into the units view model's live data so the screen shows it.
 * Any other result is ignored.
 */
package app.profile;

import app.dialog.Type;
import app.settings2.AppSettings2;
import app.settings.units.CoordinatePrecision;

import com.esri.fieldmaps.profile.UnitsFragment;

public final class CoordinatePrecisionSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UnitsFragment fragment;
    public final CoordinatePrecision[] precisions;

    public CoordinatePrecisionSelector(UnitsFragment unitsFragment, CoordinatePrecision[] precisions) {
        super(1);
        this.fragment = unitsFragment;
        this.precisions = precisions;
    }

    @Override
    public final Object invoke(Object value) {
        Type type = (Type) value;
        // Only a Selected result changes anything; every other dialog outcome falls through to
        // returning Unit.
        if(type instanceof Type.Selected) {
            UnitsViewModel viewModel = this.fragment.getViewModel();
            Type.Selected selected = (Type.Selected) type;
            // The dialog's index must follow the same order as this array; an index past its end
            // throws ArrayIndexOutOfBoundsException.
            CoordinatePrecision coordinatePrecision = this.precisions[selected.index];
            AppSettings2 settings = viewModel.settings;
            // Index 33 goes with coordinatePrecision and must stay in step with it.
            kotlin.reflect.KProperty<Object> property = AppSettings2.propertyRefs[33];
            settings.coordinatePrecision.setValue(settings, property, coordinatePrecision);
            // The live data is set after the stored setting, so observers see the value that was
            // just saved.
            viewModel.coordinatePrecision.setValue(coordinatePrecision);
        }

        return kotlin.Unit.INSTANCE;
    }
}
