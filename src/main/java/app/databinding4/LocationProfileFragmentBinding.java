package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.locationprofile.LocationProfilesViewModel;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/location_profile_fragment.xml, the MainScreenBinding that LocationProfilesFragment
 * inflates: its toolbar and the standard and custom profile lists. The layout binds no expressions.
 */
public class LocationProfileFragmentBinding extends MainScreenBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.list_view, 1);
        VIEW_IDS.put(R.id.detail_list, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
    }

    public LocationProfileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected LocationProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, null, null, null, null, null, null, null, (RecyclerView) bindings[1], null,
                (RecyclerView) bindings[2], null, null, null, null, (Toolbar) bindings[3]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LocationProfileFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LocationProfileFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.location_profile_fragment, parent, attachToParent, null);
    }

    @Override
    public void setViewModel(LocationProfilesViewModel locationProfilesViewModel) {
        mViewModel = locationProfilesViewModel;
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
}
