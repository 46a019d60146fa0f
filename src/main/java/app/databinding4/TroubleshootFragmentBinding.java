/*
 * Finds the toolbar and logs row by id and wires the row's click to the view model's event.
 * dirtyFlags tracks pending work: setViewModel adds bit 0x1 and requests a rebind, and
 * invalidateAll resets the flags to 0x2. executeBindings only clears them, because no view reads
 * the view model.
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
 * Binding of troubleshoot_fragment.xml: the views the screen uses, found by id, and its view model. The layout
 * binds no expressions, so the view model is only held for the screen and its children.
 */
public final class TroubleshootFragmentBinding extends ViewDataBinding {

    /**
     * Maps view ids to slots of the bindings array. Slot 0 is the root, so mapBindings is asked
     * for 3.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.logsRow, 2);
    }
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    /** The row that opens the logs: a click sends the view model's event. */
    public final com.google.android.material.textview.MaterialTextView logsRow;
    @Nullable
    public app.profile.EventViewModel viewModel;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports work before anything runs.
     * The constructor's invalidateAll then narrows the flags to 0x2.
     */
    public long dirtyFlags = -1;

    public TroubleshootFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private TroubleshootFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.logsRow = (com.google.android.material.textview.MaterialTextView) bindings[2];
        // The listener reads viewModel when the click happens. A model set later is used, and a
        // click while the field is null does nothing.
        this.logsRow.setOnClickListener(view -> {
            if (viewModel != null) {
                app.dialog.host.EventKt.triggerEvent(viewModel.mutableEvents);
            }
        });
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding pending so that a first binding pass is scheduled.
        invalidateAll();
    }

    public static TroubleshootFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (TroubleshootFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.troubleshoot_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.profile.EventViewModel viewModel) {
        this.viewModel = viewModel;
        // Flags are changed under this object's lock, the same lock hasPendingBindings and
        // executeBindings use to read and clear them.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 4 is the variable id that setVariable matches, so observers of that property hear of the
        // new model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((app.profile.EventViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops the view-model bit. Only whether the flags are
            // non-zero is ever read.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. After it, hasPendingBindings is false until
        // setViewModel or invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
