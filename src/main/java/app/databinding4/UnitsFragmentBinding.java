/*
 * Links five unit rows to the view model. The constructor finds each row and value text by id and
 * sets each row's click to the matching show call. setViewModel stores the model and requests a
 * rebind. executeBindings registers six LiveData fields, then writes each unit's title into its
 * value text and toggles the precision row. The tracking overrides keep no state:
 * hasPendingBindings and onFieldChange answer true, and invalidateAll does nothing, so any change
 * of a registered field leads to a pass that rereads every value.
 */
package app.databinding4;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.profile.UnitsViewModel;
import app.settings.units.AreaUnit2;
import app.settings.units.CoordinatePrecision;
import app.settings.units.CoordinatesUnit;
import app.settings.units.DistanceUnit;
import app.settings.units.MeasurementUnit;

/**
 * Binding of units_fragment.xml: a row for each unit setting shows the view model's current unit,
 * and tapping the row asks the view model for that unit's choices (the precision row only while
 * precision applies).
 */
public final class UnitsFragmentBinding extends ViewDataBinding {

    /**
     * Fills slots 1 to 11 of the bindings array. Slot 0 is the root, which is why mapBindings is
     * asked for 12.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.measurementRow, 2);
        VIEW_IDS.put(R.id.measurementValue, 3);
        VIEW_IDS.put(R.id.coordinatesRow, 4);
        VIEW_IDS.put(R.id.coordinatesValue, 5);
        VIEW_IDS.put(R.id.coordinatePrecisionRow, 6);
        VIEW_IDS.put(R.id.coordinatePrecisionValue, 7);
        VIEW_IDS.put(R.id.distanceRow, 8);
        VIEW_IDS.put(R.id.distanceValue, 9);
        VIEW_IDS.put(R.id.areaRow, 10);
        VIEW_IDS.put(R.id.areaValue, 11);
    }
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final View measurementRow;
    public final TextView measurementValue;
    public final View coordinatesRow;
    public final TextView coordinatesValue;
    public final View coordinatePrecisionRow;
    public final TextView coordinatePrecisionValue;
    public final View distanceRow;
    public final TextView distanceValue;
    public final View areaRow;
    public final TextView areaValue;
    @Nullable
    public UnitsViewModel viewModel;

    public UnitsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    private UnitsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed-field slots, one for each LiveData that executeBindings registers at local
        // ids 0 to 5.
        super(6, root, bindingComponent);
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.measurementRow = (View) bindings[2];
        this.measurementValue = (TextView) bindings[3];
        this.coordinatesRow = (View) bindings[4];
        this.coordinatesValue = (TextView) bindings[5];
        this.coordinatePrecisionRow = (View) bindings[6];
        this.coordinatePrecisionValue = (TextView) bindings[7];
        this.distanceRow = (View) bindings[8];
        this.distanceValue = (TextView) bindings[9];
        this.areaRow = (View) bindings[10];
        this.areaValue = (TextView) bindings[11];
        // Each listener reads viewModel when clicked, so clicks before setViewModel, or after a
        // null model is set, do nothing.
        measurementRow.setOnClickListener(view -> { if (viewModel != null) viewModel.showMeasurementUnits(); });
        coordinatesRow.setOnClickListener(view -> { if (viewModel != null) viewModel.showCoordinatesUnits(); });
        coordinatePrecisionRow.setOnClickListener(view -> { if (viewModel != null) viewModel.showCoordinatePrecisions(); });
        distanceRow.setOnClickListener(view -> { if (viewModel != null) viewModel.showDistanceUnits(); });
        areaRow.setOnClickListener(view -> { if (viewModel != null) viewModel.showAreaUnits(); });
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static UnitsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (UnitsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.units_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable UnitsViewModel viewModel) {
        this.viewModel = viewModel;
        // 4 matches the only id that setVariable accepts.
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((UnitsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always true, so executePendingBindings runs the full pass on every call.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Every change of a registered field counts, so one unit's change rebinds all the rows.
        return true;
    }

    @Override
    protected void executeBindings() {
        UnitsViewModel viewModel = this.viewModel;
        // Registration happens before the null check. When the model is cleared, null is passed
        // for each slot, which removes the observers left on the previous model's fields.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.measurementUnit : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.coordinatesUnit : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.coordinatePrecision : null);
        updateLiveDataRegistration(3, viewModel != null ? viewModel.distanceUnit : null);
        updateLiveDataRegistration(4, viewModel != null ? viewModel.areaUnit : null);
        updateLiveDataRegistration(5, viewModel != null ? viewModel.precisionEnabled : null);
        // With no view model the texts and the precision row keep whatever they last showed.
        if (viewModel == null) {
            return;
        }
        Resources resources = getRoot().getResources();
        MeasurementUnit measurement = viewModel.measurementUnit.getValue();
        // A null unit sets null text, clearing the old title instead of leaving it.
        measurementValue.setText(measurement != null ? measurement.getTitle(resources) : null);
        CoordinatesUnit coordinates = viewModel.coordinatesUnit.getValue();
        coordinatesValue.setText(coordinates != null ? coordinates.getTitle(resources) : null);
        CoordinatePrecision precision = viewModel.coordinatePrecision.getValue();
        coordinatePrecisionValue.setText(precision != null ? precision.getTitle(resources) : null);
        // Boolean.TRUE.equals treats null as false, so the row stays disabled until
        // precisionEnabled holds true.
        coordinatePrecisionRow.setEnabled(Boolean.TRUE.equals(viewModel.precisionEnabled.getValue()));
        DistanceUnit distance = viewModel.distanceUnit.getValue();
        distanceValue.setText(distance != null ? distance.getTitle(resources) : null);
        AreaUnit2 area = viewModel.areaUnit.getValue();
        // Areas use AreaUnit2, rendered like the other units from the same resources.
        areaValue.setText(area != null ? area.getTitle(resources) : null);
    }
}
