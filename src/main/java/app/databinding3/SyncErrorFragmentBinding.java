/*
 * Finds the sync error screen's toolbar and error list by id and holds a SyncErrorViewModel for
 * the screen's code; no view is bound to the model.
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
 * Binding of layout/sync_error_fragment.xml: the views the screen uses, found by id, and viewModel. The list shows the sync errors.
 */
public class SyncErrorFragmentBinding extends ViewDataBinding {

    /**
     * Toolbar in slot 1 and error list in slot 2, so mapBindings gets a three-entry array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.errorList, 2);
    }
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.recyclerview.widget.RecyclerView errorList;
    @Nullable
    public app.syncerror.SyncErrorViewModel viewModel;

    public SyncErrorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected SyncErrorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed.
        super(0, root, bindingComponent);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.errorList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SyncErrorFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SyncErrorFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sync_error_fragment, parent, attachToParent, null);
    }

    /**
     * Stores only; executeBindings is empty, so nothing is redrawn.
     */
    public void setViewModel(@Nullable app.syncerror.SyncErrorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 is the model; the value is cast, so null clears it and another type throws
        // ClassCastException.
        if (4 == variableId) {
            setViewModel((app.syncerror.SyncErrorViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there is never binding work to run.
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
