/*
 * Fills SearchToolbarBinding from the picker layout: its toolbar, search view and list are found
 * by id and passed to the superclass constructor. Null is passed for the one superclass view
 * argument that this layout does not supply. Apart from that it does nothing: it takes no
 * variables, observes no fields and has no handlers, so the code that inflates it must attach its
 * own listeners and adapter.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/new_location_profile_spatial_reference_picker_fragment.xml, the SearchToolbarBinding
 * that the spatial reference pickers inflate: toolbar, search view and list. The layout binds no
 * expressions, so it has no handlers to bind.
 */
public class NewLocationProfileSpatialReferencePickerFragmentBinding extends SearchToolbarBinding {

    /**
     * Ids fill indices 1 to 3; the constructor casts each index to the type the superclass
     * expects, so a view of another type there fails with ClassCastException.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.profile_toolbar, 1);
        VIEW_IDS.put(R.id.search_view, 2);
        VIEW_IDS.put(R.id.spatial_reference_list_recyclerview, 3);
    }

    public NewLocationProfileSpatialReferencePickerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, of which indices 1 to 3 hold the toolbar, search view and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected NewLocationProfileSpatialReferencePickerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null goes in the fifth position, so that superclass field stays null for this layout.
        super(bindingComponent, root, (Toolbar) bindings[1], (SearchView) bindings[2], null, (RecyclerView) bindings[3]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static NewLocationProfileSpatialReferencePickerFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (NewLocationProfileSpatialReferencePickerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_location_profile_spatial_reference_picker_fragment, parent, attachToParent, null);
    }

    @Override
    public void bindHandlers() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable is refused with false.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever bound, so nothing is ever pending.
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
