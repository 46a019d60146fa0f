/*
 * Finds the browse screen's list, two filter check boxes and search view once by id and exposes
 * them to the screen's code; it holds no variables and binds nothing.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/fragment_browse.xml: the views the screen uses, found by id. The check boxes filter the list by capability (editing, read-only), the search box by text.
 */
public class FragmentBrowseBinding extends ViewDataBinding {

    /**
     * The four views fill slots 1 to 4, so mapBindings gets a five-entry array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.recyclerView, 1);
        VIEW_IDS.put(R.id.editing, 2);
        VIEW_IDS.put(R.id.readOnly, 3);
        VIEW_IDS.put(R.id.searchView, 4);
    }
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.CheckBox editing;
    public final android.widget.CheckBox readOnly;
    /** The list's search box: its text filters the list. */
    public final androidx.appcompat.widget.SearchView searchView;

    public FragmentBrowseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    protected FragmentBrowseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, as nothing is observed.
        super(0, root, bindingComponent);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.editing = (android.widget.CheckBox) bindings[2];
        this.readOnly = (android.widget.CheckBox) bindings[3];
        this.searchView = (androidx.appcompat.widget.SearchView) bindings[4];
        // The binding is kept on the root under the dataBinding key so it can be found from the
        // view later.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static FragmentBrowseBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (FragmentBrowseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_browse, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable is refused, whatever its id or value.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: there is never binding work to run.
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
