/*
 * Shows the name of a NamedListItem in one caption text view. setVariable stores the item and sets
 * bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes the flags
 * under the lock and writes item.name to captionView when either bit is set. No observable fields
 * are tracked, so a later change to item.name shows only after setVariable or invalidateAll runs
 * again.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textview.MaterialTextView;
import app.locationprofile.NamedListItem;

public final class CaptionBinding extends CaptionBindingBase {

    /**
     * Holds -1 only until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public CaptionBinding(DataBindingComponent bindingComponent, View root) {
        // Passes no id map, so both slots (root layout and caption view) are found through the
        // tags the layout put on them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((com.google.android.material.textview.MaterialTextView) this.captionView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one synchronized step lets a setVariable call that
        // arrives during binding mark the binding dirty again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NamedListItem item = (NamedListItem) this.item;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves itemName null, so the caption text is set to null and shows
                // nothing.
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers both a new item (0x1) and a full invalidation (0x2), so the text is
            // rewritten in either case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, itemName);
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
            // Assigns instead of OR-ing, which drops any pending 0x1; 0x2 alone still passes the
            // 0x3 check, so the text is rebuilt from the current item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is recognised; any other id returns false so the caller can tell it
        // was not set.
        if (2 == variableId) {
            this.item = (NamedListItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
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
