/*
 * Holds the layers screen's list and its primary and secondary action buttons, found by id, and
 * stores a LayersViewModel passed as variable 4. No view is bound from the model here:
 * setViewModel only keeps the reference, executeBindings is empty and nothing is observed, so the
 * fragment's code wires the list and the buttons.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/layers_fragment.xml: the views the screen uses, found by id, and viewModel. The list shows the map's layers.
 */
public class LayersFragmentBinding extends ViewDataBinding {

    /**
     * Slots 1 to 3 hold the list and the two buttons; mapBindings gets 4 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.layersRecyclerView, 1);
        VIEW_IDS.put(R.id.primaryActionButton, 2);
        VIEW_IDS.put(R.id.secondaryActionButton, 3);
    }
    public final androidx.recyclerview.widget.RecyclerView layersRecyclerView;
    public final com.google.android.material.button.MaterialButton primaryActionButton;
    public final com.google.android.material.button.MaterialButton secondaryActionButton;
    @Nullable
    public app.layers.LayersViewModel viewModel;

    public LayersFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected LayersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.layersRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.primaryActionButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.secondaryActionButton = (com.google.android.material.button.MaterialButton) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LayersFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LayersFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layers_fragment, parent, attachToParent, null);
    }

    /**
     * Stores the reference only; no rebind is requested, since this binding sets no view from the
     * model.
     */
    public void setViewModel(@Nullable app.layers.LayersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matched by id, not by type: id 4 with a value of another type throws ClassCastException
        // at the cast, and null clears the model. Any other id returns false.
        if (4 == variableId) {
            setViewModel((app.layers.LayersViewModel) variable);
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
