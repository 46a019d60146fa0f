/*
 * Applies a coordinate unit picked in a single-choice dialog. The chosen unit is saved to app
 * settings and pushed to the units view model, and the decimal-degrees flag is worked out again
 * from it. When precision is not selectable, the stored and shown precision are also reset to six
 * decimal places in the same step.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import app.dialog.Type;
import app.settings2.AppSettings2;
import app.settings.units.CoordinatePrecision;
import app.settings.units.CoordinatesUnit;

import com.esri.fieldmaps.profile.UnitsFragment;

public final class CoordinatesUnitSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UnitsFragment fragment;
    public final CoordinatesUnit[] coordinatesUnits;

    public CoordinatesUnitSelector(UnitsFragment fragment, CoordinatesUnit[] coordinatesUnits) {
        super(1);
        this.fragment = fragment;
        this.coordinatesUnits = coordinatesUnits;
    }

    @Override
    public final Object invoke(Object value) {
        Type type = (Type) value;
        if(type instanceof Type.Selected) {
            UnitsViewModel viewModel = this.fragment.getViewModel();
            Type.Selected selected = (Type.Selected) type;
            // The dialog's index must match the order of this array; an index outside it throws
            // ArrayIndexOutOfBoundsException.
            CoordinatesUnit coordinatesUnit = this.coordinatesUnits[selected.index];
            AppSettings2 settings = viewModel.settings;
            kotlin.reflect.KProperty<Object>[] properties = AppSettings2.propertyRefs;
            // Index 32 goes with coordinatesUnit, and index 33 below with
            // coordinatePrecision.
            settings.coordinatesUnit.setValue(settings, properties[32], coordinatesUnit);
            MutableLiveData unitData = viewModel.coordinatesUnit;
            unitData.setValue(coordinatesUnit);
            // This reads back the value just set, so the flag becomes true for DecimalDegrees and
            // false for any other unit.
            viewModel.decimalDegreesSelected.setValue(unitData.getValue() == CoordinatesUnit.DecimalDegrees);
            // Without a selectable precision, fall back to six decimal places
            if (!kotlin.jvm.internal.Intrinsics.areEqual(viewModel.precisionEnabled.getValue(), Boolean.TRUE)) {
                // The check compares against Boolean.TRUE, so a null precisionEnabled value also
                // leads to this reset.
                CoordinatePrecision precision = CoordinatePrecision.SixDecimalPlaces;
                settings.coordinatePrecision.setValue(settings, properties[33], precision);
                viewModel.coordinatePrecision.setValue(precision);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
