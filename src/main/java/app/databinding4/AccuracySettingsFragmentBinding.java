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
 * Binding of layout/accuracy_settings_fragment.xml: its form views (a FormBinding). The layout binds no expressions.
 */
public class AccuracySettingsFragmentBinding extends FormBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public AccuracySettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected AccuracySettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) root.findViewById(R.id.firstButton), (android.widget.Switch) root.findViewById(R.id.toggleSwitch),
                (android.widget.Button) root.findViewById(R.id.secondButton), (android.widget.Spinner) root.findViewById(R.id.spinner),
                (com.google.android.material.textfield.TextInputEditText) root.findViewById(R.id.inputField));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static AccuracySettingsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AccuracySettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.accuracy_settings_fragment, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void setViewModel(@Nullable app.profile.SimulatedUnitsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
