/*
 * Finds the profile detail screen's toolbar and holds its LocationProfileDetailsViewModel for the
 * screen's own code to read. No view is written from the model: setViewModel stores it without
 * requesting a rebind, and each hook reports no pending work.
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
 * Binding of layout/location_profile_detail_fragment.xml: the views the screen uses (profileToolbar), found by id, and its
 * view model. The layout binds no expressions.
 */
public class LocationProfileDetailFragmentBinding extends ViewDataBinding {

    /**
     * Maps the toolbar id to slot 1 of the two-slot array that mapBindings returns, which is the
     * slot the constructor casts to Toolbar.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.profile_toolbar, 1);
    }

    public final androidx.appcompat.widget.Toolbar profileToolbar;
    @Nullable
    public app.locationprofile.LocationProfileDetailsViewModel viewModel;

    public LocationProfileDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected LocationProfileDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so this binding observes no LiveData or observable fields.
        super(0, root, bindingComponent);
        this.profileToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LocationProfileDetailFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LocationProfileDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_profile_detail_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.locationprofile.LocationProfileDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepted by type, whatever variableId comes with it; a null or other value returns false
        // and leaves viewModel as it was.
        if (variable instanceof app.locationprofile.LocationProfileDetailsViewModel) {
            setViewModel((app.locationprofile.LocationProfileDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False whatever viewModel holds, because executeBindings writes nothing.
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
