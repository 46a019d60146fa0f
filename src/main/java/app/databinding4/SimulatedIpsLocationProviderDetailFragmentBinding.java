/*
 * Gives the simulated indoor provider detail layout a ToolbarListBinding by finding the divider,
 * toolbar and list under the root by id and passing them to the base class. Every data-binding
 * hook here is empty or returns false, so the binding takes no variables and never has anything to
 * rebind.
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
 * Binding of layout/simulated_ips_location_provider_detail_fragment.xml: its toolbar, divider and list (a ToolbarListBinding). The layout binds no expressions.
 */
public class SimulatedIpsLocationProviderDetailFragmentBinding extends ToolbarListBinding {

    /**
     * This map stays empty, so mapBindings places no child views; the protected constructor uses
     * findViewById instead.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public SimulatedIpsLocationProviderDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no ids, the array holds only the root, and the protected constructor
        // never reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, VIEW_IDS));
    }

    protected SimulatedIpsLocationProviderDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, root.findViewById(R.id.divider), (androidx.appcompat.widget.Toolbar) root.findViewById(R.id.toolbar),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView), bindingComponent);
        // Clearing the root's tag and then tagging it with this binding lets data binding find
        // this object again from the root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static SimulatedIpsLocationProviderDetailFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SimulatedIpsLocationProviderDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.simulated_ips_location_provider_detail_fragment, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so a layout variable set through the generic path has no
        // effect.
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

    @Override
    public void bindContent() {
    }
}
