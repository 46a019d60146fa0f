/*
 * Ties the measure panel to MeasureViewModel. Length, area and title are live data registered in
 * slots 0 to 2, so a change to any of them rebinds the panel and refreshes both texts and the
 * button label from their current values. The button's listener, installed once in the
 * constructor, looks up the view model at click time, so it keeps working after setViewModel swaps
 * models.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/measure_fragment.xml: the measurement's length and area, and the add-point button titled by the view model (Add point / Close shape).
 */
public class MeasureFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.lengthText, 1);
        VIEW_IDS.put(R.id.areaText, 2);
        VIEW_IDS.put(R.id.addPointButton, 3);
    }
    public final android.widget.TextView lengthText;
    public final android.widget.TextView areaText;
    public final com.google.android.material.button.MaterialButton addPointButton;
    @Nullable
    public app.measure.MeasureViewModel viewModel;

    public MeasureFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected MeasureFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, for length, area and title in that order.
        super(3, root, bindingComponent);
        this.lengthText = (android.widget.TextView) bindings[1];
        this.areaText = (android.widget.TextView) bindings[2];
        this.addPointButton = (com.google.android.material.button.MaterialButton) bindings[3];
        // The button adds the point under the map's centre; its text says what that point does.
        addPointButton.setOnClickListener(view -> {
            // A click that arrives before any view model is set is dropped.
            if (viewModel != null) {
                viewModel.addPoint();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static MeasureFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (MeasureFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.measure_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.measure.MeasureViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The view model's variable id is 4; any other id returns false.
        if (4 == variableId) {
            setViewModel((app.measure.MeasureViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Any change reported by a registered live data schedules a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Read once into a local so every registration and read in this pass uses the same model.
        app.measure.MeasureViewModel model = viewModel;
        // Passing null when no model is set releases whatever live data the slot held before.
        updateLiveDataRegistration(0, model != null ? model.length : null);
        updateLiveDataRegistration(1, model != null ? model.area : null);
        updateLiveDataRegistration(2, model != null ? model.title : null);
        // A live data with no value yet gives null here, and setText(null) shows empty text.
        lengthText.setText(model != null ? model.length.getValue() : null);
        areaText.setText(model != null ? model.area.getValue() : null);
        addPointButton.setText(model != null ? model.title.getValue() : null);
    }
}
