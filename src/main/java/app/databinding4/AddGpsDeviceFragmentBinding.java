/*
 * Holds the add-GPS-device screen's toolbar and list, and keeps the view model set on it. The
 * layout binds no expressions, so executeBindings only clears dirtyFlags. dirtyFlags starts at -1,
 * becomes 0x2 after invalidateAll, has 0x1 ORed in by setViewModel, and drops to zero after a
 * pass. hasPendingBindings reports it as nonzero.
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
 * Binding of add_gps_device_fragment.xml: the views the screen uses, found by id, and its view model. The layout
 * binds no expressions, so the view model is only held for the screen and its children.
 */
public final class AddGpsDeviceFragmentBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root, the toolbar is slot 1 and the list is slot 2, so the array has 3
     * entries.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.profileToolbar, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
    }
    public final com.google.android.material.appbar.MaterialToolbar profileToolbar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    public app.profile.AddGpsDeviceViewModel viewModel;
    public long dirtyFlags = -1;

    public AddGpsDeviceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private AddGpsDeviceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.profileToolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules one pass, after which hasPendingBindings returns false until something marks
        // the binding dirty again.
        invalidateAll();
    }

    public static AddGpsDeviceFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AddGpsDeviceFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.add_gps_device_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.profile.AddGpsDeviceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. The pass does not read the bit, but it
            // keeps hasPendingBindings true until the next pass.
            dirtyFlags |= 0x1L;
        }
        // Id 4 matches setVariable, so observers of this binding hear that the view model changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((app.profile.AddGpsDeviceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No local fields are registered, so no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions to evaluate.
            dirtyFlags = 0;
        }
    }
}
