/*
 * Ties the accuracy settings form to a SimulatedUnitsViewModel in both directions. Views come from
 * FormBinding, found by id in the root. The constructor installs listeners that write the typed
 * text, the switch state and the picked spinner position back into the view model. executeBindings
 * pushes distanceText and flagLiveData into the views and fills the spinner from unitNames. The
 * two LiveData values are observed as local fields 0 and 1, while selectedIndex is a plain field
 * read only when the spinner first gets its adapter.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/accuracy_settings_fragment.xml: the required accuracy typed into the input, the
 * 95% confidence switch and the unit spinner, two ways with the view model (distanceText,
 * flagLiveData, selectedIndex over unitNames); the fragment gives the buttons their clicks.
 */
public class AccuracySettingsFragmentBinding extends FormBinding {

    /**
     * Left empty because the constructor finds its views by id, not through this map.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public AccuracySettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 1 holds only the root, and the constructor does not read the resulting array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected AccuracySettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) root.findViewById(R.id.firstButton), (android.widget.Switch) root.findViewById(R.id.toggleSwitch),
                (android.widget.Button) root.findViewById(R.id.secondButton), (android.widget.Spinner) root.findViewById(R.id.spinner),
                (com.google.android.material.textfield.TextInputEditText) root.findViewById(R.id.inputField));
        // Each edit writes the current text into distanceText. If no view model is set yet, the
        // edit is not stored.
        TextViewBindingAdapter.setTextWatcher(inputField, () -> {
            if (viewModel != null) viewModel.distanceText.setValue(TextViewBindingAdapter.getText(inputField));
        });
        // Only the change listener is given; the first argument is null. Toggles made before a
        // view model is set are not stored.
        CompoundButtonBindingAdapter.setListeners(toggleSwitch, null, () -> {
            if (viewModel != null) viewModel.flagLiveData.setValue(toggleSwitch.isChecked());
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position only. This value is read back only when the spinner is given
                // its adapter.
                if (viewModel != null) viewModel.selectedIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static AccuracySettingsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AccuracySettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.accuracy_settings_fragment, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((app.profile.SimulatedUnitsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Registration runs before the null check, so passing null drops the observers held for a
        // previous view model. Slot 0 follows distanceText and slot 1 follows flagLiveData.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.distanceText : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.flagLiveData : null);
        if (viewModel == null) {
            return;
        }
        // TextViewBindingAdapter.setText skips unchanged text. This keeps the cursor in place and
        // stops a round trip through the text watcher above.
        TextViewBindingAdapter.setText(inputField, viewModel.distanceText.getValue());
        // A null or false value leaves the switch off. setChecked acts only when the state differs
        // from the current one.
        CompoundButtonBindingAdapter.setChecked(toggleSwitch, Boolean.TRUE.equals(viewModel.flagLiveData.getValue()));
        // The adapter is created only on the first pass that has a view model. Later passes leave
        // the spinner's list and selection as they are.
        if (spinner.getAdapter() == null) {
            spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, viewModel.unitNames));
            // A negative index, such as -1, skips setSelection, so the spinner keeps its default
            // first item.
            if (viewModel.selectedIndex >= 0) spinner.setSelection(viewModel.selectedIndex);
        }
    }

    @Override
    public void setViewModel(@Nullable app.profile.SimulatedUnitsViewModel viewModel) {
        // Only the field is set here. The rebind that follows re-registers the two LiveData values
        // for the new model.
        this.viewModel = viewModel;
        requestRebind();
    }
}
