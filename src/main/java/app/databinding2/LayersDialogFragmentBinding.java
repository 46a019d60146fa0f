/*
 * Holds the layers dialog's toolbar, found by id when the layout is inflated. The binding has no
 * variables and binds nothing, so the dialog's code sets up the toolbar itself.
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
 * Binding of layout/layers_dialog_fragment.xml: the views the screen uses, found by id. The dialog's toolbar.
 */
public class LayersDialogFragmentBinding extends ViewDataBinding {

    /**
     * The toolbar sits in slot 1; mapBindings is given 2 slots so that index 1 is in range.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
    }
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public LayersDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected LayersDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed.
        super(0, root, bindingComponent);
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static LayersDialogFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LayersDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layers_dialog_fragment, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable is refused, whatever its id.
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
