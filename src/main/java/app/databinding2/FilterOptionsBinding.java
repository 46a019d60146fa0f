/*
 * Binds a layout made of an app bar, toolbar, separator and recycler view, and has no variables to
 * observe. The public constructor has mapBindings gather five views into an array, placed by
 * VIEW_INDEXES with slot 0 as the root, and the private constructor hands them to
 * ToolbarListBinding. Its only state is a pending flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FilterOptionsBinding extends ToolbarListBinding {
    /**
     * Maps view ids to array slots for mapBindings; slot 0 is the root layout, so these four
     * entries fill slots 1 to 4 of the five.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_INDEXES.put(R.id.filter_appbar, 1);
        VIEW_INDEXES.put(R.id.filter_toolbar, 2);
        VIEW_INDEXES.put(R.id.separator, 3);
        VIEW_INDEXES.put(R.id.optionsRecyclerView, 4);
    }

    public FilterOptionsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_INDEXES));
    }

    // Receives the views found by mapBindings.
    private FilterOptionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, (View) bindings[3], (RecyclerView) bindings[4], (MaterialToolbar) bindings[2], dataBindingComponent);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so running the bindings only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
