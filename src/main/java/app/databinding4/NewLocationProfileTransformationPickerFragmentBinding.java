/*
 * Finds the transformation picker's toolbar, search view and list by id, and keeps the view model
 * for the code using the binding to read. setViewModel only stores the reference: it asks for no
 * rebind, and executeBindings does nothing. This class therefore never changes what the views
 * show.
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
 * Binding of layout/new_location_profile_transformation_picker_fragment.xml: the views the screen uses (profileToolbar, searchView, datumTransformationListRecyclerview), found by id, and its
 * view model. The layout binds no expressions.
 */
public class NewLocationProfileTransformationPickerFragmentBinding extends ViewDataBinding {
    public static final int INIT_MARKER = 0;
    /**
     * Indices 1 to 3 for the three ids, read back in that order by the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.profile_toolbar, 1);
        VIEW_IDS.put(R.id.searchView, 2);
        VIEW_IDS.put(R.id.datum_transformation_list_recyclerview, 3);
    }

    public final androidx.appcompat.widget.Toolbar profileToolbar;
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.recyclerview.widget.RecyclerView datumTransformationListRecyclerview;
    @Nullable
    public app.locationprofile.TransformationPickerViewModel viewModel;

    public NewLocationProfileTransformationPickerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the three ids at indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected NewLocationProfileTransformationPickerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: no live data is registered.
        super(0, root, bindingComponent);
        this.profileToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.searchView = (androidx.appcompat.widget.SearchView) bindings[2];
        this.datumTransformationListRecyclerview = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static NewLocationProfileTransformationPickerFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (NewLocationProfileTransformationPickerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_location_profile_transformation_picker_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.locationprofile.TransformationPickerViewModel viewModel) {
        // Stored only, without requestRebind, since executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepted by type whatever the id; null and other types return false.
        if (variable instanceof app.locationprofile.TransformationPickerViewModel) {
            setViewModel((app.locationprofile.TransformationPickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False because nothing is ever bound from the view model.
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
