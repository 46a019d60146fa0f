/*
 * Handles the area unit choice dialog. On a Selected result the unit at that index is saved in app
 * settings and then copied to the units view model's live area unit. Any other result changes
 * nothing.
 */
package app.profile;

import app.dialog.Type;
import app.settings2.AppSettings2;
import app.settings.units.AreaUnit2;

import com.esri.fieldmaps.profile.UnitsFragment;

public final class UnitsAreaSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final UnitsFragment fragment;
    public final AreaUnit2[] areaUnits;

    public UnitsAreaSelector(UnitsFragment fragment, AreaUnit2[] areaUnits) {
        super(1);
        this.fragment = fragment;
        this.areaUnits = areaUnits;
    }

    @Override
    public final Object invoke(Object value) {
        Type type = (Type) value;
        if (type instanceof Type.Selected) {
            UnitsViewModel viewModel = this.fragment.getViewModel();
            Type.Selected selected = (Type.Selected) type;
            // The index follows the dialog's order of choices; an index past the end of the array
            // throws ArrayIndexOutOfBoundsException.
            AreaUnit2 areaUnit = this.areaUnits[selected.index];
            AppSettings2 settings = viewModel.settings;
            // Index 35 goes with areaUnit and must stay in step with it.
            kotlin.reflect.KProperty<Object> property = AppSettings2.propertyRefs[35];
            settings.areaUnit.setValue(settings, property, areaUnit);
            // LiveData.setValue must be called on the main thread, so this callback has to run
            // there.
            viewModel.areaUnit.setValue(areaUnit);
        }

        return kotlin.Unit.INSTANCE;
    }
}
