/*
 * Shows a GpsFieldItem as two text views, its title and its value. setVariable stores the item and
 * sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings writes both strings whenever
 * either bit is set. The item's fields are read once per pass and not observed, so edits to them
 * show only after the next setVariable or invalidateAll.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;
import app.gps.GpsFieldItem;


public final class TitleSubtitleBinding extends TitleSubtitleBindingBase {

    public long dirtyFlags = -1;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots found by layout tags alone: the root layout and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable value is registered, which is why onFieldChange
        // always returns false.
        super((Object) bindingComponent, root, 0
                , (View) (android.widget.TextView) bindings[2]
                , (View) (android.widget.TextView) bindings[1]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.TextView) this.valueView).setTag(null);
        ((android.widget.TextView) this.titleView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GpsFieldItem item = (GpsFieldItem) this.item;
        java.lang.String titleGetTitle = null;
        java.lang.String itemValue = null;

        // A null item leaves both strings null, which clears both text views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    titleGetTitle = item.title;
                    // read item.value
                    itemValue = item.value;
                }
        }
        // Both views are written together under the same mask, so title and value never show data
        // from different items.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.valueView, itemValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.titleView, titleGetTitle);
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
            // Any earlier 0x1 bit is dropped, but 0x2 alone still passes the 0x3 check and rebinds
            // from the stored item.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; the cast fails with ClassCastException for anything that
        // is not a GpsFieldItem.
        if (2 == variableId) {
            this.item = (GpsFieldItem) variable;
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
