/*
 * Exposes the extent picker's toolbar, map container and GPS tool button, and connects the button
 * to the view model. Nothing is bound when bindings run. Instead, setViewModel stores the model
 * and installs the button's click listener directly, without asking for a rebind. The button
 * therefore responds only after setViewModel has been called with a non-null model. A later null
 * leaves the earlier listener in place, still calling the earlier model.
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
 * Binding of layout/new_location_profile_extent_picker_fragment.xml: the views the screen uses (profileToolbar, mapViewContainer), found by id, and its
 * view model. The GPS tool's tap goes to the view model.
 */
public class NewLocationProfileExtentPickerFragmentBinding extends ViewDataBinding {

    /**
     * Ids map to indices 1 to 3, which the constructor reads into the three view fields.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.profile_toolbar, 1);
        VIEW_IDS.put(R.id.map_view_container, 2);
        VIEW_IDS.put(R.id.gps_tool_button, 3);
    }

    public final androidx.appcompat.widget.Toolbar profileToolbar;
    public final android.widget.FrameLayout mapViewContainer;
    public final android.widget.ImageButton gpsToolButton;
    @Nullable
    public app.locationprofile.ExtentPickerViewModel viewModel;

    public NewLocationProfileExtentPickerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three ids at indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected NewLocationProfileExtentPickerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: this binding registers no live data.
        super(0, root, bindingComponent);
        this.profileToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mapViewContainer = (android.widget.FrameLayout) bindings[2];
        this.gpsToolButton = (android.widget.ImageButton) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static NewLocationProfileExtentPickerFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (NewLocationProfileExtentPickerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_location_profile_extent_picker_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.locationprofile.ExtentPickerViewModel viewModel) {
        // Stored for readers of the field; the listener installed next captures the same model,
        // not the field.
        this.viewModel = viewModel;
        // android:onClick="@{() -> viewModel.onGpsToolClick()}"
        if (viewModel != null) gpsToolButton.setOnClickListener(v -> viewModel.onGpsToolClick());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches by type whatever the id; null and other types return false.
        if (variable instanceof app.locationprofile.ExtentPickerViewModel) {
            setViewModel((app.locationprofile.ExtentPickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever bound here, so there is never pending work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
