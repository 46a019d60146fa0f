/*
 * Holds the popup details screen's RecyclerView and its view model, with scrollView and
 * scrollableView naming the same RecyclerView as detailsRecyclerView. dirtyFlags is read and
 * written under the object's lock. setViewModel ORs in 0x1, invalidateAll sets it to 0x2, and
 * executeBindings clears it without touching any view, since no expression reads the view model.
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
 * Binding of popup_details_fragment.xml: the views the screen uses, found by id, and its view model. The layout
 * binds no expressions, so the view model is only held for the screen and its children.
 */
public final class PopupDetailsFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.detailsRecyclerView, 1);
    }
    public final androidx.recyclerview.widget.RecyclerView detailsRecyclerView;
    /** The scrolling view of the details (detailsRecyclerView), as the header's scroll listener reads it. */
    public final androidx.recyclerview.widget.RecyclerView scrollView;
    /**
     * Same instance as detailsRecyclerView and scrollView, assigned in the constructor.
     */
    public final androidx.recyclerview.widget.RecyclerView scrollableView;
    @Nullable
    public app.popup.coroutines.PopupDetailsViewModel viewModel;
    /**
     * Starts with all bits set, so a pass counts as pending before the constructor's invalidateAll
     * lowers it to 0x2.
     */
    public long dirtyFlags = -1;

    public PopupDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the details list at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private PopupDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.detailsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.scrollView = this.detailsRecyclerView;
        this.scrollableView = this.detailsRecyclerView;
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Requests the first pass for the new binding.
        invalidateAll();
    }

    public static PopupDetailsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_details_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.popup.coroutines.PopupDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property 4, the id that setVariable takes for the view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false; under id 4 a value of another type fails the cast.
        if (4 == variableId) {
            setViewModel((app.popup.coroutines.PopupDetailsViewModel) variable);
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
        // No field is observed, and any change reported here is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
