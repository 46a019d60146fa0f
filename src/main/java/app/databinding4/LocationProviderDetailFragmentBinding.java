/*
 * Finds the device detail screen's toolbar and antenna height field and holds its
 * GpsDeviceDetailViewModel for the screen's own code. No view is written from the model:
 * setViewModel stores it without requesting a rebind, and each hook reports no pending work.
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
 * Binding of layout/location_provider_detail_fragment.xml: the views the screen uses, found by id, and viewModel. The antenna height is edited in editText.
 */
public class LocationProviderDetailFragmentBinding extends ViewDataBinding {

    /**
     * The toolbar and edit text ids map to slots 1 and 2 of the three-slot array that mapBindings
     * returns, and the constructor casts them in that order.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.profileToolbar, 1);
        VIEW_IDS.put(R.id.editText, 2);
    }
    public final androidx.appcompat.widget.Toolbar profileToolbar;
    public final com.google.android.material.textfield.TextInputEditText editText;
    @Nullable
    public app.profile.GpsDeviceDetailViewModel viewModel;

    public LocationProviderDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected LocationProviderDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no LiveData of the model is observed here.
        super(0, root, bindingComponent);
        this.profileToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.editText = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LocationProviderDetailFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LocationProviderDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_provider_detail_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.profile.GpsDeviceDetailViewModel viewModel) {
        // No rebind is requested, since executeBindings writes no view from the model.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 4 is taken, and other ids return false; a value of another type under
        // id 4 makes the cast throw ClassCastException.
        if (4 == variableId) {
            setViewModel((app.profile.GpsDeviceDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False at all times, in line with the empty executeBindings.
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
