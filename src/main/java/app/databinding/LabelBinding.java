/*
 * Shows a TitledItem's title in a label and shows or hides its container according to the item's
 * checked LiveData. The checked value is observed at index 0, so a change marks bit 1 and rebinds
 * only the container's visibility. The plain title field is re-read only when the item is set or
 * on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;

import app.dialog.host.TitledItem;

import app.databinding3.BaseSummaryBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits are 1 checked LiveData, 2 titledItem and 4 full rebind. Bits 8 and 16 only record the
 * checked branch.
 */
public final class LabelBinding extends BaseSummaryBinding {
    public long dirtyFlags = -1L;

    public LabelBinding(DataBindingComponent c, View root_) {
        this(c, root_, ViewDataBinding.mapBindings(c, root_, 3, null, null));
    }

    // Views are mapped before the superclass constructor runs.
    private LabelBinding(DataBindingComponent c, View root_, Object[] objects) {
        super(c, root_, (View) objects[1], (TextView) objects[2]);
        ((ConstraintLayout) objects[0]).setTag(null);
        containerView.setTag(null);
        labelView.setTag(null);
        root_.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        TitledItem titled = titledItem;
        long checkedDirty = dirty & 7L;
        String title = null;
        int visibility = 0;
        if (checkedDirty != 0L) {
            // title is a plain field, not LiveData. A change to it alone shows up only after
            // setVariable or invalidateAll sets bit 2 or 4.
            title = (dirty & 6L) != 0L && titled != null ? titled.title : null;
            LiveData checkedLive;
            if (titled != null) {
                checkedLive = titled.checked;
            } else {
                checkedLive = null;
            }
            updateLiveDataRegistration(0, checkedLive);
            // safeUnbox turns a missing LiveData or null value into false, so the container is
            // hidden until checked is true.
            boolean checked = ViewDataBinding.safeUnbox(checkedLive != null ? (Boolean) checkedLive.getValue() : null);
            if (checkedDirty != 0L) {
                dirty |= checked ? 16L : 8L;
            }
            if (!checked) {
                // INVISIBLE, not GONE, keeps the container's space in the layout while it is
                // hidden.
                visibility = View.INVISIBLE;
            }
        }
        if ((dirty & 7L) != 0L) {
            containerView.setVisibility(visibility);
        }
        // For example, a checked change gives dirty 1. The container visibility is recomputed, but
        // 1 & 6 is 0, so labelView keeps its text.
        if ((dirty & 6L) != 0L) {
            TextViewBindingAdapter.setText(labelView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object label) {
        boolean changed = false;
        // Only index 0, the checked LiveData, is observed. Any other index reports no change.
        if (index != 0) {
            return false;
        }

        androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) label;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int index, Object label) {
        if (2 == index) {
            titledItem = (TitledItem) label;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }

        return false;
    }
}
