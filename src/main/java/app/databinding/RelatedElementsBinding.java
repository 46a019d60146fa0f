/*
 * Holds the related-records screen's navigation button, close button and record list, found
 * through slots 1 to 3, plus the RelatedRecordsViewModel passed in by the screen. Pending work is
 * tracked in a long bit mask under the binding's monitor. Setting the model ORs in 0x1,
 * invalidating overwrites the mask with 0x2, and a binding pass zeroes it without writing to any
 * view. Because the constructor invalidates, each new binding starts with a rebind already
 * requested.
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
 * Binding of related_elements.xml: the views the screen uses, found by id, and its view model. The layout
 * binds no expressions, so the view model is only held for the screen and its children.
 */
public final class RelatedElementsBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.navigationButton, 1);
        VIEW_IDS.put(R.id.closeButton, 2);
        VIEW_IDS.put(R.id.relatedRecyclerView, 3);
    }
    public final android.widget.ImageButton navigationButton;
    public final com.google.android.material.button.MaterialButton closeButton;
    public final androidx.recyclerview.widget.RecyclerView relatedRecyclerView;
    @Nullable
    public app.popup.related.RelatedRecordsViewModel viewModel;
    /**
     * -1 marks every bit dirty until the first binding pass. The mask is only read or written
     * inside synchronized(this), so a change made by a setter is seen by hasPendingBindings and
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public RelatedElementsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private RelatedElementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.navigationButton = (android.widget.ImageButton) bindings[1];
        this.closeButton = (com.google.android.material.button.MaterialButton) bindings[2];
        this.relatedRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static RelatedElementsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (RelatedElementsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.related_elements, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.popup.related.RelatedRecordsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 4, the id that setVariable maps onto this setter,
        // before scheduling the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((app.popup.related.RelatedRecordsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask instead of adding a bit, so any earlier 0x1 is replaced; the
            // mask stays nonzero until a binding pass resets it.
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
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
