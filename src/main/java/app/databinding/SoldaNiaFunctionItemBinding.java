/*
 * Binds one row of a trace's function results: the function's name and trace description, copied
 * from plain fields of a TraceFunctionHeader. Nothing is observed, so the texts change only when
 * setVariable stores a new header and the requested rebind runs executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/utility_network_function_item.xml: a function result of a trace: its name and description.
 */
public class SoldaNiaFunctionItemBinding extends ViewDataBinding {

    /**
     * Slots 1 and 2 of the mapBindings array hold the name and description views, so the array is
     * given 3 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.networkFunctionName, 1);
        VIEW_IDS.put(R.id.networkFunctionDescription, 2);
    }
    public final android.widget.TextView networkFunctionName;
    public final android.widget.TextView networkFunctionDescription;
    @Nullable
    public soldania.TraceFunctionHeader item;

    public SoldaNiaFunctionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected SoldaNiaFunctionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: the item exposes plain values, not LiveData, so there is nothing to
        // register.
        super(0, root, bindingComponent);
        this.networkFunctionName = (android.widget.TextView) bindings[1];
        this.networkFunctionDescription = (android.widget.TextView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SoldaNiaFunctionItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SoldaNiaFunctionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.utility_network_function_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted as long as the value is a TraceFunctionHeader; null or
        // another type returns false and keeps the current header.
        if (variable instanceof soldania.TraceFunctionHeader) {
            item = (soldania.TraceFunctionHeader) variable;
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no header both texts are set to null rather than left over from the previous row.
        networkFunctionName.setText(item != null ? item.name : null);
        networkFunctionDescription.setText(item != null ? item.traceDescription : null);
    }
}
