/*
 * Binds a basemap list layout whose only dynamic work is a one-time call that couples header
 * scrolling to the basemap RecyclerView. The constructor maps the inflated views into a six-slot
 * array, passes the separator, inner layout, list and close button to BasemapBaseBinding, and ends
 * with invalidateAll. That call sets the single flag that executeBindings acts on. No variable or
 * observable feeds this binding, so each setup call happens once per invalidation.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import helpers.AppHelpers;
import com.esri.fieldmaps.beta.R;
import app.basemaps.BasemapItemModel;

public final class BasemapListBinding extends BasemapBaseBinding {

    /**
     * Maps view ids to fixed slots 2–5 of the array built by mapBindings; slots 0 and 1 hold the
     * two ConstraintLayouts, and slot 3 (titleTextView) is located but never passed on.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.closeButton, 2);
        VIEW_IDS.put(R.id.titleTextView, 3);
        VIEW_IDS.put(R.id.separator, 4);
        VIEW_IDS.put(R.id.basemapsRecyclerView, 5);
    }
    /**
     * Starts at -1 but is overwritten with 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public BasemapListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private BasemapListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
                , (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , bindingComponent
                );
        // Clears the tags the layout used to mark bound views once mapping is done; root then gets
        // this binding under R.id.dataBinding so it can be looked up from the view.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public void onStartBinding() {
    }
    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so an invalidation that arrives while the
        // views are updated sets fresh bits and asks for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll, so header scrolling is set up once per full
        // invalidation and not on later rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
                AppHelpers.setupHeaderScrolling(this.rootLayout, this.basemapsRecyclerView);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 is accepted and cast, so a wrong type fails with ClassCastException, but
        // the value is not stored and no flag is set.
        if (4 == variableId) {
            // only type-checked; this layout does not bind it
            BasemapItemModel viewModel = (BasemapItemModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
