/*
 * Finds the toolbar and the log list and holds a LogListViewModel, though no view is written from
 * that model. dirtyFlags, read and written while holding the binding's monitor, records pending
 * work. setViewModel ORs in 0x1, invalidateAll sets it to 0x2, and executeBindings sets it back to
 * zero.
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
 * Binding of logs_fragment.xml: the views the screen uses, found by id, and its view model. The layout
 * binds no expressions, so the view model is only held for the screen and its children.
 */
public final class LogsFragmentBinding extends ViewDataBinding {

    /**
     * The toolbar and log list ids map to slots 1 and 2 of the three-slot array that mapBindings
     * fills. Slot 0 holds the root, whose tag the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.profileToolbar, 1);
        VIEW_IDS.put(R.id.logList, 2);
    }
    public final androidx.appcompat.widget.Toolbar profileToolbar;
    public final androidx.recyclerview.widget.RecyclerView logList;
    @Nullable
    public app.profile.LogListViewModel viewModel;
    /**
     * -1 sets every bit, so the binding counts as pending from creation until executeBindings
     * runs.
     */
    public long dirtyFlags = -1;

    public LogsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private LogsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.profileToolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.logList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the starting -1 with 0x2 and requests the first rebind.
        invalidateAll();
    }

    public static LogsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (LogsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.logs_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.profile.LogListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The change for property id 4 goes to callbacks registered on this binding, before the
        // rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((app.profile.LogListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so a pending 0x1 is dropped, yet hasPendingBindings
            // still returns true because 0x2 is nonzero.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; for example, setViewModel after a run leaves 0x1, which gives
            // true.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A run does nothing else, so each run simply moves hasPendingBindings to false.
            dirtyFlags = 0;
        }
    }
}
