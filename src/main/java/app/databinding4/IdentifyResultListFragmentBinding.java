/*
 * Exposes the identify results screen's navigation button, action button and result list, and
 * holds its view model. The constructor maps the inflated tree into a four-slot array by id, casts
 * each slot to its view type and tags the root with this binding. The layout binds nothing, so the
 * view model is only stored for the screen's own code and the binding hooks report no pending
 * work.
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
 * Binding of layout/identify_result_list_fragment.xml: the views the screen uses (navigationButton, actionButton, resultRecyclerView), found by id, and its
 * view model. The layout binds no expressions.
 */
public class IdentifyResultListFragmentBinding extends ViewDataBinding {

    /**
     * Slot indexes start at 1 because mapBindings puts the root at 0; a new view id needs the next
     * free index and a larger count in mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.navigationButton, 1);
        VIEW_IDS.put(R.id.actionButton, 2);
        VIEW_IDS.put(R.id.resultRecyclerView, 3);
    }

    public final android.widget.ImageButton navigationButton;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.recyclerview.widget.RecyclerView resultRecyclerView;
    @Nullable
    public app.identify.results.IdentifyResultListViewModel viewModel;

    public IdentifyResultListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected IdentifyResultListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        // The casts must match the view types in the layout, or construction throws
        // ClassCastException.
        this.navigationButton = (android.widget.ImageButton) bindings[1];
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.resultRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static IdentifyResultListFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (IdentifyResultListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.identify_result_list_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.identify.results.IdentifyResultListViewModel viewModel) {
        // Stored without a rebind request, because no expression reads it.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any IdentifyResultListViewModel regardless of variableId, and returns false for
        // every other object, including null.
        if (variable instanceof app.identify.results.IdentifyResultListViewModel) {
            setViewModel((app.identify.results.IdentifyResultListViewModel) variable);
            return true;
        }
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
