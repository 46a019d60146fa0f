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
 * Binding of layout/dropped_pin_fragment.xml: the views the screen uses (closeButton, menuButton, tabLayout), found by id, and its
 * view model. The layout binds no expressions.
 */
public class DroppedPinFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.closeButton, 1);
        VIEW_IDS.put(R.id.menuButton, 2);
        VIEW_IDS.put(R.id.tabLayout, 3);
    }

    public final android.widget.ImageButton closeButton;
    public final android.widget.ImageButton menuButton;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @Nullable
    public app.identify3.IdentifyViewModel viewModel;

    public DroppedPinFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    protected DroppedPinFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.menuButton = (android.widget.ImageButton) bindings[2];
        this.tabLayout = (com.google.android.material.tabs.TabLayout) bindings[3];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static DroppedPinFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DroppedPinFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropped_pin_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.identify3.IdentifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof app.identify3.IdentifyViewModel) {
            setViewModel((app.identify3.IdentifyViewModel) variable);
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
