/*
 * Binds a layout made of a root ConstraintLayout, a title and a separator. It has no variables or
 * expressions to bind, so the class keeps only the separator view and tracks whether a pass is
 * still pending.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Has no variables and no observed fields. setVariable() accepts any id, and executeBindings() only clears the flags.
 */
public final class TitleSeparatorBinding extends TitleBindingBase {
    public long dirtyFlags = -1;
    /**
     * Maps the title id to slot 1 and the separator id to slot 2 of the three-slot view array.
     * Slot 0 holds the tagged root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        viewIdMap.put(com.esri.fieldmaps.beta.R.id.separator, 2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings() return true until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private TitleSeparatorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The title in slot 1 is located but not passed on.
        super(dataBindingComponent, view, (View) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(com.esri.fieldmaps.beta.R.id.dataBinding, this);
        invalidateAll();
    }

    public TitleSeparatorBinding(DataBindingComponent dataBindingComponent, View view) {
      this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
